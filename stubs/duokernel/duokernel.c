/*
 * duokernel.c - a stand-in for the native input kernel "duokernel-lib".
 *
 * Written for this project: a small, readable kernel behind the static
 * natives of ink.duo.inputbase.duokernelJni. It works over a small
 * dictionary kept in plain UTF-8 text files of the data folder, one entry
 * a line, fields separated by blanks; empty lines and lines starting with
 * '#' are skipped. It does pinyin, stroke (bihua) and English input,
 * associated words (lianxiang), polyphone tips, contacts, settings and a
 * trial clock.
 *
 * Files read from the data folder:
 *   config.dsc       key=value lines; "version=N" is the data version
 *   pinyin.duodb     one pinyin syllable a line ("zhuang"); u-umlaut is v
 *   main.duodb       word  syllables-joined-by-'  frequency  (你好 ni'hao 900)
 *   zipy.duodb       char  reading[,reading...]  strokes     (行 xing,hang ppshhs)
 *                    most common first; the first reading is the main one;
 *                    strokes are h s p n z (横 竖 撇 点 折)
 *   bigram.duodb     text  word word ...   associated words, best first
 *   duoyintip.duodb  text  tip             the tip is the rest of the line
 *   engl.duodb       one English word a line, most common first
 *   sysl.duodb, second.bin ship empty and are not read.
 * Files written to the data folder:
 *   settings.dsc     duoyintishi=N, xingma=0|1, shengdiao=0|1, english=0|1
 *   register.dsc     date=YYYY-MM-DD, the day (UTC) of the first init
 *                    (none readable, or before init: no trial days left)
 *
 * Every JNI entry point takes the one mutex g_lock.
 */
#include <jni.h>
#include <pthread.h>
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <sys/stat.h>

#define MAXIN      48     /* bytes typed: letters, strokes or an English word */
#define MAXCAND    60     /* candidates offered */
#define TEXTLEN    128    /* bytes of one candidate text, with the NUL */
#define MAXTIP     120    /* longest tip sent (its length must fit a byte) */
#define MAXKEY     1200   /* key codes remembered for onKeyUp */
#define MAXCONTACT 4096
#define TRIAL_DAYS 30
#define WARN_DAYS  7

/* key codes: android.view.KeyEvent and the stroke board */
#define K_A        29
#define K_Z        54
#define K_SPACE    62
#define K_ENTER    66
#define K_DEL      67
#define K_STROKE_H 1101
#define K_STROKE_Z 1105

enum { M_IDLE, M_PINYIN, M_STROKE, M_ENGLISH, M_ASSOC };     /* input mode */
enum { ST_NORMAL, ST_CONTACT, ST_ENGLISH, ST_ASSOC };         /* style byte */
enum { R_IGNORE, R_REFRESH, R_TERMINATE, R_COMMIT,
       R_COMMIT_ASSOC, R_TAKEN };                              /* onKeyDown */
enum { S_NONE, S_DONE, S_PARTIAL, S_ASSOC };                   /* selectCandi */

/* one text file cut into rows of nf fields */
typedef struct {
    char *buf;          /* the file, cut into fields in place */
    char **f;           /* nrow * nf pointers into buf */
    int nrow, nf;
} Table;

#define CELL(t, r, k) ((t)->f[(size_t)(r) * (t)->nf + (k)])

enum { T_SYL, T_WORD, T_ZI, T_BIGRAM, T_TIP, T_ENGL, NTABLE };
static const char *const FILES[NTABLE] = {
    "pinyin.duodb", "main.duodb", "zipy.duodb",
    "bigram.duodb", "duoyintip.duodb", "engl.duodb"
};
static const int NFIELDS[NTABLE] = { 1, 3, 3, 2, 2, 1 };

typedef struct { char text[TEXTLEN]; int style, span; } Cand;  /* span: syllables used, 0 all */
typedef struct { char s[8]; int len; } Syl;                   /* one syllable of the input */
typedef struct { char *name; char py[TEXTLEN]; } Contact;     /* py "" when unreadable */

static const char *const STROKE_SYM[5] = { "一", "丨", "丿", "丶", "乙" };
static const char STROKE_LETTERS[] = "hspnz";

static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;

/* data */
static char g_dir[512];                 /* data folder ending in '/', "" before init */
static Table g_tab[NTABLE];
static long g_size[NTABLE], g_mtime[NTABLE];
static int g_loaded;

/* settings */
static int g_tips;                      /* bit 1 single characters, bit 2 words */
static int g_xingma;
static int g_shengdiao = 1;
static int g_english;
static int g_contacts_on;

/* composition */
static int g_mode;
static char g_in[MAXIN + 1];            /* what was typed */
static int g_nin;
static int g_used;                      /* letters of g_in consumed by picks */
static char g_picked[4 * TEXTLEN];      /* characters picked so far */
static int g_pick_len[MAXIN], g_pick_used[MAXIN], g_npick;
static char g_result[5 * TEXTLEN];
static Syl g_syl[MAXIN];
static int g_nsyl;
static Cand g_cand[MAXCAND];
static int g_ncand;
static unsigned char g_taken[MAXKEY];

static Contact *g_contacts;
static int g_ncontacts;

#define LOCK()   pthread_mutex_lock(&g_lock)
#define UNLOCK() pthread_mutex_unlock(&g_lock)

/* ---------- small string helpers ---------- */

/* Appends src when it fits whole; otherwise leaves dst as it was. */
static void append(char *dst, size_t cap, const char *src)
{
    size_t n = strlen(dst), m = strlen(src);

    if (n + m < cap)
        memcpy(dst + n, src, m + 1);
}

static int is_blank(int c)
{
    return c == ' ' || c == '\t' || c == '\r';
}

static int lower(int c)
{
    return c >= 'A' && c <= 'Z' ? c - 'A' + 'a' : c;
}

/* ASCII-only case-insensitive compare of n bytes. */
static int prefix_nocase(const char *a, const char *b, size_t n)
{
    for (; n; n--, a++, b++)
        if (lower((unsigned char)*a) != lower((unsigned char)*b))
            return 0;
    return 1;
}

/* Bytes of the UTF-8 character starting with c. */
static int utf8_len(unsigned char c)
{
    return c < 0x80 ? 1 : c < 0xE0 ? 2 : c < 0xF0 ? 3 : 4;
}

/* Encodes a UTF-16 unit; 0 for a surrogate or NUL. */
static int utf8_put(char *out, int c)
{
    if (c <= 0 || (c >= 0xD800 && c <= 0xDFFF) || c > 0xFFFF)
        return 0;
    if (c < 0x80) {
        out[0] = (char)c;
        return 1;
    }
    if (c < 0x800) {
        out[0] = (char)(0xC0 | c >> 6);
        out[1] = (char)(0x80 | (c & 0x3F));
        return 2;
    }
    out[0] = (char)(0xE0 | c >> 12);
    out[1] = (char)(0x80 | ((c >> 6) & 0x3F));
    out[2] = (char)(0x80 | (c & 0x3F));
    return 3;
}

/* Turns toned pinyin vowels into plain ones, in place. */
static void strip_tones(char *s)
{
    static const char *const toned[] = {
        "āáǎà", "ēéěè", "īíǐì", "ōóǒò", "ūúǔù", "ǖǘǚǜ"
    };
    static const char *const plain[] = { "a", "e", "i", "o", "u", "ü" };
    char *w = s;
    const char *r = s;

    while (*r) {
        int v, k, hit = -1;

        if (utf8_len((unsigned char)*r) == 2 && r[1])
            for (v = 0; v < 6 && hit < 0; v++)
                for (k = 0; k < 8 && hit < 0; k += 2)
                    if (toned[v][k] == r[0] && toned[v][k + 1] == r[1])
                        hit = v;
        if (hit >= 0) {
            size_t n = strlen(plain[hit]);
            memcpy(w, plain[hit], n);
            w += n;
            r += 2;
        } else {
            *w++ = *r++;
        }
    }
    *w = 0;
}

/* ---------- files ---------- */

/* Whole file, NUL-terminated, malloc'd; NULL when unreadable. */
static char *read_file(const char *path)
{
    FILE *fp = fopen(path, "rb");
    char *buf = NULL;
    long n;

    if (!fp)
        return NULL;
    if (fseek(fp, 0, SEEK_END) == 0 && (n = ftell(fp)) >= 0 &&
        fseek(fp, 0, SEEK_SET) == 0 && (buf = malloc((size_t)n + 1)) != NULL)
        buf[fread(buf, 1, (size_t)n, fp)] = 0;
    fclose(fp);
    return buf;
}

static void data_path(char *out, size_t cap, const char *name)
{
    snprintf(out, cap, "%s%s", g_dir, name);
}

/* Value of a "key=value" line of text; 1 when found. */
static int kv_find(const char *text, const char *key, char *val, size_t cap)
{
    size_t kl = strlen(key);
    const char *p = text;

    while (p && *p) {
        while (*p == '\n' || is_blank(*p))
            p++;
        if (!strncmp(p, key, kl) && p[kl] == '=') {
            snprintf(val, cap, "%.*s", (int)strcspn(p + kl + 1, "\r\n"), p + kl + 1);
            return 1;
        }
        p = strchr(p, '\n');
    }
    return 0;
}

static int kv_int(const char *text, const char *key, int def)
{
    char val[32];

    return text && kv_find(text, key, val, sizeof val) ? atoi(val) : def;
}

/* Integer "key=value" from a file of the data folder. */
static int file_int(const char *name, const char *key, int def)
{
    char path[600], *text;
    int v;

    if (!g_dir[0])
        return def;
    data_path(path, sizeof path, name);
    text = read_file(path);
    v = kv_int(text, key, def);
    free(text);
    return v;
}

static void table_free(Table *t)
{
    free(t->buf);
    free(t->f);
    memset(t, 0, sizeof *t);
}

/* Loads a file into rows of nf fields: blanks separate the first nf-1
 * fields, the last one takes the rest of the line. */
static void table_load(Table *t, const char *path, int nf)
{
    char *line, *next, *p;
    int cap = 0, k;

    table_free(t);
    t->nf = nf;
    if (!(t->buf = read_file(path)))
        return;
    for (line = t->buf; line; line = next) {
        char **row;

        next = strchr(line, '\n');
        if (next)
            *next++ = 0;
        while (is_blank(*line))
            line++;
        if (!*line || *line == '#')
            continue;
        if (t->nrow == cap) {
            char **f;

            cap = cap ? cap * 2 : 256;
            if (!(f = realloc(t->f, sizeof *f * (size_t)cap * nf)))
                break;
            t->f = f;
        }
        row = t->f + (size_t)t->nrow++ * nf;
        for (p = line, k = 0; k < nf; k++) {
            while (is_blank(*p))
                p++;
            row[k] = p;
            if (k < nf - 1) {
                while (*p && !is_blank(*p))
                    p++;
                if (*p)
                    *p++ = 0;
            }
        }
        p = row[nf - 1] + strlen(row[nf - 1]);
        while (p > row[nf - 1] && is_blank(p[-1]))
            *--p = 0;
    }
}

/* First row whose first field is key, or -1. */
static int find_row(const Table *t, const char *key)
{
    int r;

    for (r = 0; r < t->nrow; r++)
        if (!strcmp(CELL(t, r, 0), key))
            return r;
    return -1;
}

/* Words by frequency, highest first. */
static int word_cmp(const void *a, const void *b)
{
    long fa = atol(((char *const *)a)[2]), fb = atol(((char *const *)b)[2]);

    return fa < fb ? 1 : fa > fb ? -1 : 0;
}

/* Compares size and mtime of the data files with those of the last load;
 * with store set, records them instead. 1 when any differs. */
static int stamp_files(int store)
{
    char path[600];
    struct stat st;
    int i, changed = 0;

    for (i = 0; i < NTABLE; i++) {
        long size = -1, mtime = -1;

        data_path(path, sizeof path, FILES[i]);
        if (stat(path, &st) == 0) {
            size = (long)st.st_size;
            mtime = (long)st.st_mtime;
        }
        changed |= size != g_size[i] || mtime != g_mtime[i];
        if (store) {
            g_size[i] = size;
            g_mtime[i] = mtime;
        }
    }
    return changed;
}

/* ---------- contacts ---------- */

/* Pinyin of a name from the first readings in zipy.duodb; 0 if a character has none. */
static int name_pinyin(const char *name, char *py, size_t cap)
{
    const Table *z = &g_tab[T_ZI];

    py[0] = 0;
    while (*name) {
        char ch[8], rd[16];
        int l = utf8_len((unsigned char)*name), n = 0, r;

        while (n < l && *name)
            ch[n++] = *name++;
        ch[n] = 0;
        if ((r = find_row(z, ch)) < 0) {
            py[0] = 0;
            return 0;
        }
        snprintf(rd, sizeof rd, "%.*s", (int)strcspn(CELL(z, r, 1), ","), CELL(z, r, 1));
        if (py[0])
            append(py, cap, "'");
        append(py, cap, rd);
    }
    return py[0] != 0;
}

static void contacts_rebuild(void)
{
    int i;

    for (i = 0; i < g_ncontacts; i++)
        name_pinyin(g_contacts[i].name, g_contacts[i].py, TEXTLEN);
}

static void contacts_free(void)
{
    int i;

    for (i = 0; i < g_ncontacts; i++)
        free(g_contacts[i].name);
    free(g_contacts);
    g_contacts = NULL;
    g_ncontacts = 0;
}

/* ---------- composition and candidates ---------- */

static void clear_input(void)
{
    g_mode = M_IDLE;
    g_in[0] = g_picked[0] = 0;
    g_nin = g_used = g_npick = g_nsyl = g_ncand = 0;
}

static void add_cand(const char *text, int style, int span)
{
    int i;

    if (g_ncand >= MAXCAND || !*text || strlen(text) >= TEXTLEN)
        return;
    for (i = 0; i < g_ncand; i++)
        if (!strcmp(g_cand[i].text, text))
            return;
    strcpy(g_cand[g_ncand].text, text);
    g_cand[g_ncand].style = style;
    g_cand[g_ncand++].span = span;
}

/* Is in[0..l) a syllable of pinyin.duodb? */
static int is_syllable(const char *in, int l)
{
    const Table *t = &g_tab[T_SYL];
    int r;

    for (r = 0; r < t->nrow; r++)
        if (!strncmp(CELL(t, r, 0), in, l) && !CELL(t, r, 0)[l])
            return 1;
    return 0;
}

/* Splits pinyin letters into syllables: the longest syllable of
 * pinyin.duodb first, but one ending in n or g before a vowel gives that
 * letter back when the rest is still a syllable (li'na, not lin'a); a
 * rest that only begins a syllable stays whole; a letter that fits
 * nothing stands alone. */
static void split_pinyin(const char *in)
{
    const Table *t = &g_tab[T_SYL];

    g_nsyl = 0;
    while (*in && g_nsyl < MAXIN) {
        int n = (int)strlen(in), best = 0, pre = 0, r, l;

        for (r = 0; r < t->nrow; r++) {
            const char *s = CELL(t, r, 0);

            l = (int)strlen(s);
            if (l > best && l < 8 && !strncmp(in, s, l))
                best = l;
            if (l > n && !strncmp(s, in, n))
                pre = 1;
        }
        if (best > 1 && (in[best - 1] == 'n' || in[best - 1] == 'g') &&
            in[best] && strchr("aeiouv", in[best]) && is_syllable(in, best - 1))
            best--;
        l = pre && n > best ? n : best ? best : 1;
        if (l > 7)
            l = 7;
        memcpy(g_syl[g_nsyl].s, in, l);
        g_syl[g_nsyl].s[l] = 0;
        g_syl[g_nsyl++].len = l;
        in += l;
    }
}

/* Does py ("ni'hao") have exactly k syllables, matching input syllables
 * 0..k-1? The last input syllable matches as a prefix; *exact tells
 * whether it matched whole. */
static int match_py(const char *py, int k, int *exact)
{
    int i;

    *exact = 1;
    for (i = 0; i < k; i++) {
        const char *end = strchr(py, '\'');
        int l = end ? (int)(end - py) : (int)strlen(py);
        const Syl *s = &g_syl[i];

        if (i == g_nsyl - 1) {
            if (l < s->len || strncmp(py, s->s, s->len))
                return 0;
            if (l != s->len)
                *exact = 0;
        } else if (l != s->len || strncmp(py, s->s, l)) {
            return 0;
        }
        if (!end)
            return i == k - 1;
        py = end + 1;
    }
    return 0;
}

/* Words of k syllables matching the input (the table is sorted by frequency). */
static void words_pass(int k, int want_exact)
{
    const Table *w = &g_tab[T_WORD];
    int r, exact;

    for (r = 0; r < w->nrow; r++)
        if (match_py(CELL(w, r, 1), k, &exact) && exact == want_exact)
            add_cand(CELL(w, r, 0), ST_NORMAL, k);
}

/* Single characters read as the first syllable (whole, or begun when it is the only one). */
static void chars_pass(int want_exact)
{
    const Table *z = &g_tab[T_ZI];
    const Syl *s = &g_syl[0];
    int r;

    for (r = 0; r < z->nrow; r++) {
        const char *rd = CELL(z, r, 1);
        int hit = 0;

        while (*rd) {
            int l = (int)strcspn(rd, ",");

            if (!strncmp(rd, s->s, s->len) && l >= s->len) {
                if (l == s->len)
                    hit = 2;
                else if (g_nsyl == 1 && !hit)
                    hit = 1;
            }
            rd += l;
            if (*rd)
                rd++;
        }
        if (hit && (hit == 2) == want_exact)
            add_cand(CELL(z, r, 0), ST_NORMAL, 1);
    }
}

static void cands_pinyin(void)
{
    int n = g_nsyl, k, r, exact;

    if (!n)
        return;
    if (g_contacts_on && !g_npick)
        for (r = 0; r < g_ncontacts; r++)
            if (g_contacts[r].py[0] && match_py(g_contacts[r].py, n, &exact))
                add_cand(g_contacts[r].name, ST_CONTACT, n);
    words_pass(n, 1);
    words_pass(n, 0);
    for (k = n - 1; k >= 2; k--)
        words_pass(k, 1);
    chars_pass(1);
    chars_pass(0);
}

/* Characters whose strokes begin with st, fewer strokes first. */
static void cands_strokes(const char *st)
{
    const Table *z = &g_tab[T_ZI];
    size_t l = strlen(st), len;
    int r;

    for (len = l; len < 40 && g_ncand < MAXCAND; len++)
        for (r = 0; r < z->nrow; r++) {
            const char *s = CELL(z, r, 2);

            if (strlen(s) == len && !strncmp(s, st, l))
                add_cand(CELL(z, r, 0), ST_NORMAL, 0);
        }
}

/* The word as typed, then dictionary words it begins, spelled as typed. */
static void cands_english(void)
{
    const Table *e = &g_tab[T_ENGL];
    char buf[TEXTLEN];
    size_t n = (size_t)g_nin;
    int r;

    add_cand(g_in, ST_ENGLISH, 0);
    for (r = 0; r < e->nrow && g_ncand < MAXCAND; r++) {
        const char *w = CELL(e, r, 0);

        if (strlen(w) > n && prefix_nocase(w, g_in, n)) {
            snprintf(buf, sizeof buf, "%s%s", g_in, w + n);
            add_cand(buf, ST_ENGLISH, 0);
        }
    }
}

/* Associated words of text (else of its last character); their count. */
static int cands_assoc(const char *text)
{
    const Table *b = &g_tab[T_BIGRAM];
    const char *p, *last = text;
    int r = find_row(b, text);

    for (p = text; *p; p += utf8_len((unsigned char)*p))
        last = p;
    if (r < 0 && last != text)
        r = find_row(b, last);
    if (r < 0)
        return 0;
    for (p = CELL(b, r, 1); *p;) {
        char word[TEXTLEN];
        size_t l = strcspn(p, " \t");

        if (l && l < sizeof word) {
            memcpy(word, p, l);
            word[l] = 0;
            add_cand(word, ST_ASSOC, 0);
        }
        p += l;
        while (is_blank(*p))
            p++;
    }
    return g_ncand;
}

/* 'u' then stroke letters, with xingma on. */
static int xingma_input(void)
{
    return g_xingma && g_mode == M_PINYIN && g_in[0] == 'u' && g_nin > 1 &&
           !g_used && strspn(g_in + 1, STROKE_LETTERS) == (size_t)g_nin - 1;
}

static void refresh(void)
{
    g_ncand = 0;
    g_nsyl = 0;
    if (g_mode == M_PINYIN) {
        split_pinyin(g_in + g_used);
        if (xingma_input())
            cands_strokes(g_in + 1);
        else
            cands_pinyin();
    } else if (g_mode == M_STROKE) {
        cands_strokes(g_in);
    } else if (g_mode == M_ENGLISH) {
        cands_english();
    }
}

static void stroke_symbols(char *out, size_t cap, const char *st)
{
    for (; *st; st++) {
        const char *p = strchr(STROKE_LETTERS, *st);

        if (p)
            append(out, cap, STROKE_SYM[p - STROKE_LETTERS]);
    }
}

static void comp_string(char *out, size_t cap)
{
    int k;

    out[0] = 0;
    if (g_mode == M_PINYIN) {
        append(out, cap, g_picked);
        if (xingma_input()) {
            append(out, cap, "u");
            stroke_symbols(out, cap, g_in + 1);
        } else {
            for (k = 0; k < g_nsyl; k++) {
                if (k)
                    append(out, cap, "'");
                append(out, cap, g_syl[k].s);
            }
        }
    } else if (g_mode == M_STROKE) {
        stroke_symbols(out, cap, g_in);
    } else if (g_mode == M_ENGLISH) {
        append(out, cap, g_in);
    }
}

/* Commits the picked characters and the rest as typed. */
static void commit_typed(void)
{
    snprintf(g_result, sizeof g_result, "%s", g_picked);
    if (g_mode == M_STROKE)
        stroke_symbols(g_result, sizeof g_result, g_in);
    else
        append(g_result, sizeof g_result, g_in + g_used);
    clear_input();
}

static int select_cand(int i)
{
    Cand c;

    if (i < 0 || i >= g_ncand)
        return S_NONE;
    c = g_cand[i];
    if (g_mode == M_ENGLISH) {
        snprintf(g_result, sizeof g_result, "%s", c.text);
        clear_input();
        return S_DONE;
    }
    if (g_mode == M_PINYIN && c.span > 0 && c.span < g_nsyl) {
        int used = g_used, k;

        for (k = 0; k < c.span; k++)
            used += g_syl[k].len;
        g_pick_len[g_npick] = (int)strlen(g_picked);
        g_pick_used[g_npick++] = g_used;
        append(g_picked, sizeof g_picked, c.text);
        g_used = used;
        refresh();
        return S_PARTIAL;
    }
    snprintf(g_result, sizeof g_result, "%s%s", g_picked, c.text);
    clear_input();
    if (cands_assoc(g_result)) {
        g_mode = M_ASSOC;
        return S_ASSOC;
    }
    return S_DONE;
}

static int key_chinese(int code)
{
    int letter = code >= K_A && code <= K_Z;
    int stroke = code >= K_STROKE_H && code <= K_STROKE_Z;

    if (g_mode == M_ASSOC)
        clear_input();
    if (letter || stroke) {
        int mode = letter ? M_PINYIN : M_STROKE;

        if ((g_mode != M_IDLE && g_mode != mode) || g_nin >= MAXIN)
            return R_TAKEN;
        g_mode = mode;
        g_in[g_nin++] = letter ? (char)('a' + code - K_A) : STROKE_LETTERS[code - K_STROKE_H];
        g_in[g_nin] = 0;
        refresh();
        return R_REFRESH;
    }
    if (g_mode == M_IDLE)
        return R_IGNORE;
    switch (code) {
    case K_DEL:
        if (g_nin > g_used) {
            g_in[--g_nin] = 0;
        } else if (g_npick) {       /* undo the last pick */
            g_npick--;
            g_picked[g_pick_len[g_npick]] = 0;
            g_used = g_pick_used[g_npick];
        }
        if (!g_nin) {
            clear_input();
            return R_TERMINATE;
        }
        refresh();
        return R_REFRESH;
    case K_SPACE:
        if (!g_ncand) {
            commit_typed();
            return R_COMMIT;
        }
        switch (select_cand(0)) {
        case S_PARTIAL:
            return R_REFRESH;
        case S_ASSOC:
            return R_COMMIT_ASSOC;
        default:
            return R_COMMIT;
        }
    case K_ENTER:
        commit_typed();
        return R_COMMIT;
    }
    return R_IGNORE;
}

/* The Java side has already put every typed character on screen. */
static int key_english(int code, int uni)
{
    if (g_mode != M_ENGLISH)
        clear_input();
    if (code >= K_A && code <= K_Z) {
        char u[4];
        int n = utf8_put(u, uni > 0 ? uni : 'a' + code - K_A);

        if (!n || g_nin + n > MAXIN) {
            clear_input();
            return R_TERMINATE;
        }
        g_mode = M_ENGLISH;
        memcpy(g_in + g_nin, u, n);
        g_in[g_nin += n] = 0;
        refresh();
        return R_REFRESH;
    }
    if (code == K_DEL) {
        if (g_mode != M_ENGLISH)
            return R_IGNORE;
        while (g_nin && ((unsigned char)g_in[g_nin - 1] & 0xC0) == 0x80)
            g_nin--;
        if (g_nin)
            g_nin--;
        g_in[g_nin] = 0;
        if (!g_nin) {
            clear_input();
            return R_TERMINATE;
        }
        refresh();
        return R_REFRESH;
    }
    if (uni > 0 || g_mode == M_ENGLISH) {
        clear_input();
        return R_TERMINATE;
    }
    return R_IGNORE;
}

/* ---------- settings, registration, loading ---------- */

static void settings_load(void)
{
    g_tips = file_int("settings.dsc", "duoyintishi", 0) & 3;
    g_xingma = file_int("settings.dsc", "xingma", 0) != 0;
    g_shengdiao = file_int("settings.dsc", "shengdiao", 1) != 0;
    g_english = file_int("settings.dsc", "english", 0) != 0;
}

static int settings_save(void)
{
    char path[600];
    FILE *fp;
    int ok;

    if (!g_dir[0])
        return 0;
    data_path(path, sizeof path, "settings.dsc");
    if (!(fp = fopen(path, "w")))
        return 0;
    fprintf(fp, "duoyintishi=%d\nxingma=%d\nshengdiao=%d\nenglish=%d\n",
            g_tips, g_xingma, g_shengdiao, g_english);
    ok = !ferror(fp);
    return fclose(fp) == 0 && ok;
}

/* Days from 1970-01-01 to a civil date. */
static long days_from_civil(int y, int m, int d)
{
    long era, yoe, doy;

    y -= m <= 2;
    era = (y >= 0 ? y : y - 399) / 400;
    yoe = y - era * 400;
    doy = (153L * (m + (m > 2 ? -3 : 9)) + 2) / 5 + d - 1;
    return era * 146097 + yoe * 365 + yoe / 4 - yoe / 100 + doy - 719468;
}

/* Notes the day of the first init of the folder. */
static void register_touch(void)
{
    char path[600], *text;
    time_t now = time(NULL);
    struct tm tm;
    FILE *fp;

    data_path(path, sizeof path, "register.dsc");
    if ((text = read_file(path)) != NULL) {
        free(text);
        return;
    }
    if (gmtime_r(&now, &tm) && (fp = fopen(path, "w")) != NULL) {
        fprintf(fp, "date=%04d-%02d-%02d\n", tm.tm_year + 1900, tm.tm_mon + 1, tm.tm_mday);
        fclose(fp);
    }
}

static int try_days(void)
{
    char path[600], val[32], *text;
    int y, m, d, left = 0;

    if (!g_dir[0])
        return 0;
    data_path(path, sizeof path, "register.dsc");
    text = read_file(path);
    if (text && kv_find(text, "date", val, sizeof val) &&
        sscanf(val, "%d-%d-%d", &y, &m, &d) == 3)
        left = TRIAL_DAYS - (int)(time(NULL) / 86400 - days_from_civil(y, m, d));
    free(text);
    return left;
}

static void free_all(void)
{
    int i;

    for (i = 0; i < NTABLE; i++)
        table_free(&g_tab[i]);
    g_loaded = 0;
    clear_input();
}

static void load_all(void)
{
    char path[600];
    int i;

    free_all();
    stamp_files(1);
    for (i = 0; i < NTABLE; i++) {
        data_path(path, sizeof path, FILES[i]);
        table_load(&g_tab[i], path, NFIELDS[i]);
    }
    if (g_tab[T_WORD].nrow)
        qsort(g_tab[T_WORD].f, (size_t)g_tab[T_WORD].nrow,
              sizeof(char *) * NFIELDS[T_WORD], word_cmp);
    g_loaded = 1;
    contacts_rebuild();
}

/* Tip of a candidate, or NULL. */
static const char *tip_for(const char *text, char *buf, size_t cap)
{
    const Table *t = &g_tab[T_TIP];
    int r = find_row(t, text), one = utf8_len((unsigned char)*text) == (int)strlen(text);

    if (r < 0 || !(one ? g_tips & 1 : g_tips & 2))
        return NULL;
    snprintf(buf, cap, "%s", CELL(t, r, 1));
    if (!g_shengdiao)
        strip_tones(buf);
    return buf[0] && strlen(buf) <= MAXTIP ? buf : NULL;
}

/* Reads config.dsc of the bundled assets through AssetManager.open(). */
static int asset_version(JNIEnv *env, jobject am)
{
    jclass cls;
    jmethodID open, read, close;
    jobject in = NULL;
    jstring name;
    jbyteArray arr;
    char text[4096];
    int len = 0, n, ok = 1;

    if (!am || !(cls = (*env)->GetObjectClass(env, am)))
        return 0;
    open = (*env)->GetMethodID(env, cls, "open", "(Ljava/lang/String;)Ljava/io/InputStream;");
    if (!open || !(name = (*env)->NewStringUTF(env, "config.dsc")))
        goto fail;
    in = (*env)->CallObjectMethod(env, am, open, name);
    if ((*env)->ExceptionCheck(env) || !in)
        goto fail;
    cls = (*env)->GetObjectClass(env, in);
    read = (*env)->GetMethodID(env, cls, "read", "([B)I");
    close = read ? (*env)->GetMethodID(env, cls, "close", "()V") : NULL;
    if (!close || !(arr = (*env)->NewByteArray(env, 1024)))
        goto fail;
    while (len < (int)sizeof text - 1) {
        n = (*env)->CallIntMethod(env, in, read, arr);
        if ((*env)->ExceptionCheck(env)) {
            (*env)->ExceptionClear(env);
            ok = 0;
            break;
        }
        if (n <= 0)
            break;
        if (n > (int)sizeof text - 1 - len)
            n = (int)sizeof text - 1 - len;
        (*env)->GetByteArrayRegion(env, arr, 0, n, (jbyte *)text + len);
        len += n;
    }
    (*env)->CallVoidMethod(env, in, close);
    text[len] = 0;
    if ((*env)->ExceptionCheck(env) || !ok)
        goto fail;
    return kv_int(text, "version", 0);
fail:
    if ((*env)->ExceptionCheck(env))
        (*env)->ExceptionClear(env);
    return 0;
}

/* ---------- JNI entry points ---------- */

#define JNIFN(type, name) JNIEXPORT type JNICALL Java_ink_duo_inputbase_duokernelJni_##name

/* entry points that read one value, or set and save one setting */
#define GETTER(type, name, expr)                                        \
    JNIFN(type, name)(JNIEnv *env, jclass cls)                          \
    {                                                                   \
        type r;                                                         \
        LOCK();                                                         \
        r = (type)(expr);                                               \
        UNLOCK();                                                       \
        return r;                                                       \
    }
#define SETTER(name, var)                                               \
    JNIFN(jboolean, name)(JNIEnv *env, jclass cls, jboolean on)         \
    {                                                                   \
        int ok;                                                         \
        LOCK();                                                         \
        var = on != 0;                                                  \
        ok = settings_save();                                           \
        UNLOCK();                                                       \
        return ok ? JNI_TRUE : JNI_FALSE;                               \
    }

GETTER(jint, getDataVersion, file_int("config.dsc", "version", 0))
GETTER(jint, getCandiCount, g_ncand)
GETTER(jboolean, isConfLianxiangMode, g_mode == M_ASSOC)
GETTER(jboolean, isConfEnglishMode, g_english)
GETTER(jboolean, getConfEnableXingma, g_xingma)
GETTER(jint, getConfDuoyintishi, g_tips)
GETTER(jboolean, getConfHaveShengdiao, g_shengdiao)
GETTER(jint, getRegisterTryDays, try_days())
GETTER(jint, getRegisterWarningDays, WARN_DAYS)
SETTER(setConfEnableXingma, g_xingma)
SETTER(setConfHaveShengdiao, g_shengdiao)

JNIFN(jlong, init)(JNIEnv *env, jclass cls, jstring jpath)
{
    const char *path;
    char dir[sizeof g_dir];
    DIR *d;
    size_t n;

    if (!jpath || !(path = (*env)->GetStringUTFChars(env, jpath, NULL)))
        return 0;
    n = strlen(path);
    snprintf(dir, sizeof dir, "%s%s", path, n && path[n - 1] == '/' ? "" : "/");
    (*env)->ReleaseStringUTFChars(env, jpath, path);
    if (!n || strlen(dir) + 32 >= sizeof dir || !(d = opendir(dir)))
        return 0;
    closedir(d);
    LOCK();
    strcpy(g_dir, dir);
    load_all();
    settings_load();
    register_touch();
    g_result[0] = 0;
    UNLOCK();
    return 1;
}

JNIFN(void, uninit)(JNIEnv *env, jclass cls)
{
    LOCK();
    free_all();
    contacts_free();
    g_dir[0] = g_result[0] = 0;
    g_tips = g_xingma = g_english = 0;
    g_shengdiao = 1;
    UNLOCK();
}

JNIFN(void, verifyMB)(JNIEnv *env, jclass cls)
{
    LOCK();
    if (g_dir[0] && (!g_loaded || stamp_files(0)))
        load_all();
    UNLOCK();
}

JNIFN(jint, getAssetsVersion)(JNIEnv *env, jclass cls, jobject am)
{
    int v;

    LOCK();
    v = asset_version(env, am);
    UNLOCK();
    return v;
}

JNIFN(void, reset)(JNIEnv *env, jclass cls)
{
    LOCK();
    clear_input();
    g_result[0] = 0;
    UNLOCK();
}

/* DEnv passes (keyCode, metaState, unicodeChar, time). */
JNIFN(jint, onKeyDown)(JNIEnv *env, jclass cls, jint code, jint meta, jint uni, jlong when)
{
    int r = R_IGNORE;

    LOCK();
    if (g_loaded)
        r = g_english ? key_english(code, uni) : key_chinese(code);
    if (code >= 0 && code < MAXKEY)
        g_taken[code] = r != R_IGNORE;
    UNLOCK();
    return r;
}

JNIFN(jint, onKeyUp)(JNIEnv *env, jclass cls, jint code, jint meta, jint uni, jlong when)
{
    int r = R_IGNORE;

    LOCK();
    if (code >= 0 && code < MAXKEY && g_taken[code]) {
        g_taken[code] = 0;
        r = R_TAKEN;
    }
    UNLOCK();
    return r;
}

JNIFN(jstring, getCompString)(JNIEnv *env, jclass cls)
{
    char buf[5 * TEXTLEN];

    LOCK();
    comp_string(buf, sizeof buf);
    UNLOCK();
    return (*env)->NewStringUTF(env, buf);
}

JNIFN(jstring, getResultString)(JNIEnv *env, jclass cls)
{
    char buf[sizeof g_result];

    LOCK();
    strcpy(buf, g_result);
    UNLOCK();
    return (*env)->NewStringUTF(env, buf);
}

/* style, tip length N, text, and when a tip applies the N tip bytes and one
 * closing ' ' byte, as CandidataRecord.fromByteArray reads them */
JNIFN(jbyteArray, getCandidata)(JNIEnv *env, jclass cls, jint i)
{
    char data[2 + TEXTLEN + 1 + TEXTLEN], tipbuf[TEXTLEN];
    const char *tip = NULL;
    size_t tl = 0, n = 0;
    jbyteArray arr = NULL;

    LOCK();
    if (i >= 0 && i < g_ncand) {
        const Cand *c = &g_cand[i];
        size_t l = strlen(c->text);

        if (c->style != ST_ENGLISH)
            tip = tip_for(c->text, tipbuf, sizeof tipbuf);
        tl = tip ? strlen(tip) : 0;
        data[0] = (char)c->style;
        data[1] = (char)tl;
        memcpy(data + 2, c->text, l);
        n = 2 + l;
        if (tl) {
            memcpy(data + n, tip, tl);
            n += tl;
            data[n++] = ' ';
        }
    }
    UNLOCK();
    if (n && (arr = (*env)->NewByteArray(env, (jsize)n)) != NULL)
        (*env)->SetByteArrayRegion(env, arr, 0, (jsize)n, (const jbyte *)data);
    return arr;
}

JNIFN(jint, getCandTextColor)(JNIEnv *env, jclass cls, jint i)
{
    static const unsigned colors[] = { 0xFF000000u, 0xFF1565C0u, 0xFF000000u, 0xFF546E7Au };
    unsigned c = colors[0];

    LOCK();
    if (i >= 0 && i < g_ncand)
        c = colors[g_cand[i].style];
    UNLOCK();
    return (jint)c;
}

JNIFN(jint, selectCandi)(JNIEnv *env, jclass cls, jint i)
{
    int r;

    LOCK();
    r = select_cand(i);
    UNLOCK();
    return r;
}

JNIFN(void, setConfEnglishMode)(JNIEnv *env, jclass cls, jboolean on)
{
    LOCK();
    if (g_english != (on != 0))
        clear_input();
    g_english = on != 0;
    settings_save();
    UNLOCK();
}

JNIFN(jboolean, setConfDuoyintishi)(JNIEnv *env, jclass cls, jboolean zi, jboolean ci)
{
    int ok;

    LOCK();
    g_tips = (zi ? 1 : 0) | (ci ? 2 : 0);
    ok = settings_save();
    UNLOCK();
    return ok ? JNI_TRUE : JNI_FALSE;
}

/* records: display names separated by '\n'; replaces the list. */
JNIFN(void, asyncUpdateContactsData)(JNIEnv *env, jclass cls, jstring jrecords)
{
    const char *rec = jrecords ? (*env)->GetStringUTFChars(env, jrecords, NULL) : NULL;
    const char *p;
    int lines = 1;

    LOCK();
    contacts_free();
    for (p = rec; p && *p; p++)
        lines += *p == '\n';
    if (lines > MAXCONTACT)
        lines = MAXCONTACT;
    if (rec && (g_contacts = calloc((size_t)lines, sizeof *g_contacts)) != NULL) {
        for (p = rec; *p && g_ncontacts < lines;) {
            size_t l = strcspn(p, "\n");
            const char *s = p, *e = p + l;
            char *name;

            while (s < e && is_blank(*s))
                s++;
            while (e > s && is_blank(e[-1]))
                e--;
            if (e > s && e - s < TEXTLEN && (name = malloc((size_t)(e - s) + 1)) != NULL) {
                memcpy(name, s, (size_t)(e - s));
                name[e - s] = 0;
                g_contacts[g_ncontacts++].name = name;
            }
            p += l;
            if (*p)
                p++;
        }
    }
    contacts_rebuild();
    UNLOCK();
    if (rec)
        (*env)->ReleaseStringUTFChars(env, jrecords, rec);
}

JNIFN(void, setContactsEnable)(JNIEnv *env, jclass cls, jboolean on)
{
    LOCK();
    g_contacts_on = on != 0;
    UNLOCK();
}

