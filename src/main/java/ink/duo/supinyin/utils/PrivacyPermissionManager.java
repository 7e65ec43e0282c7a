/*
 * Fills a given LinearLayout with one row per requested permission and later reports those
 * permissions back. Three parallel arrays, read by index, supply each permission's name, title and
 * description. setUpPermissionViews inflates the rows, marks them selected and records them.
 * getSelectPermissions maps each recorded row to a name, and recycle detaches the click listeners,
 * empties the record and drops the context. The expected order is construction,
 * setUpPermissionViews, getSelectPermissions, then recycle.
 */
package ink.duo.supinyin.utils;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ink.duo.supinyin.R;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class PrivacyPermissionManager {
    /**
     * The name, title and description arrays are parallel, so they must keep the same length and
     * order.
     */
    private static final String[] PERMISSION_NAMES = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    private static final int[] TITLES = new int[]{
            R.string.privacy_permission_storage,
            R.string.privacy_permission_phone
    };
    private static final int[] DES = new int[]{
            R.string.privacy_permission_storage_des,
            R.string.privacy_permission_phone_des
    };
    private static final int PERMISSION_NUM = 2;
    private LayoutInflater mInflater;
    private CopyOnWriteArrayList<View> mPermissions = new CopyOnWriteArrayList<>();
    private Context mContext;


    public PrivacyPermissionManager(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }


    public ArrayList<String> getSelectPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        // Each recorded row adds the name at its own index, so the result follows the row count
        // and order. After recycle it is empty.
        for (int i = 0; i < mPermissions.size(); i++) {
            permissions.add(PERMISSION_NAMES[i]);
        }

        return permissions;
    }

    // 反注册所有的事件
    public void recycle() {
        // The context is dropped first. Afterwards the list is empty, so a later
        // getSelectPermissions returns nothing until setUpPermissionViews runs again.
        mContext = null;
        if (mPermissions == null || mPermissions.isEmpty()) {
            return;
        }
        for (int i = 0; i < mPermissions.size(); i++) {
            View item = mPermissions.get(i);
            item.setOnClickListener(null);
        }
        mPermissions.clear();
    }

    /**
     * 设置权限授权item
     */
    public void setUpPermissionViews(LinearLayout containerLayout) {
        for (int i = 0; i < PERMISSION_NAMES.length; i++) {
            // Passing the container without attaching lets its layout params apply. The row is
            // then added explicitly below.
            View itemView = mInflater.inflate(R.layout.privacy_permission_item, containerLayout,
                    false);
            // The view id is set to the array index, so a row maps back to its permission.
            itemView.setId(i);
            itemView.setSelected(true);
            TextView title = itemView.findViewById(R.id.permission_name);
            TextView des = itemView.findViewById(R.id.permission_des);
            title.setText(TITLES[i]);
            des.setText(DES[i]);
            itemView.setTag(Boolean.TRUE);
            containerLayout.addView(itemView);
            mPermissions.add(itemView);
        }
    }
}
