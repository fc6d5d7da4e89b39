/*
 * Expandable-list adapter over the activity's junk group map. It looks up each group using its
 * list position as the map key, so the keys must run from 0 to size minus 1. Group rows show the
 * title and formatted size and reuse convertView through a tagged holder. Child rows are inflated
 * fresh on every call, and hidden items use the empty item_null layout.
 */
package com.tellevik.tech.batterycare.screen.clean_cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.data.model.CleanItem;
import com.tellevik.tech.batterycare.data.model.JunkGroup;
import com.tellevik.tech.batterycare.utils.StorageUtils;
import com.tellevik.tech.batterycare.widget.DTextView;

import java.util.HashMap;

public class JunkListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The same map the activity fills during scans; notifyDataSetChanged is how the list picks up
     * changes.
     */
    private HashMap<Integer, JunkGroup> groups;

    public JunkListAdapter(Context context, HashMap<Integer, JunkGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.groups.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored because the row layout depends on the item: level2 for child
        // rows, level1 for top-level rows, and item_null for hidden ones. The holder is filled but
        // never stored as a tag.
        CleanItem item = (CleanItem) getChild(groupPosition, childPosition);
        View rowView;
        ChildViewHolder viewHolder = null;
        if (item.visible) {
            if (item.isChild)
                rowView = LayoutInflater.from(context).inflate(R.layout.level2_item_list, null);
            else
                rowView = LayoutInflater.from(context).inflate(R.layout.level1_item_list, null);
            // Set view holder
            viewHolder = new ChildViewHolder();
            viewHolder.typeView = rowView.findViewById(R.id.junk_type);
            viewHolder.sizeView = rowView.findViewById(R.id.junk_size);
            // bind data
            viewHolder.typeView.setText(item.name);
            viewHolder.sizeView.setText(StorageUtils.formatFileSize(context, item.size));
        } else {
            rowView = LayoutInflater.from(context).inflate(R.layout.item_null, null);
        }
        return rowView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Null items, as set after cleaning, count as zero children.
        if (this.groups.get(groupPosition).items != null)
            return this.groups.get(groupPosition).items.size();

        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_list, null);

            viewHolder = new GroupViewHolder();
            viewHolder.nameView = convertView.findViewById(R.id.package_name);
            viewHolder.sizeView = convertView.findViewById(R.id.package_size);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        JunkGroup group = groups.get(groupPosition);
        viewHolder.nameView.setText(group.title);
        viewHolder.sizeView.setText(StorageUtils.formatFileSize(context, group.size));
        // Sizes above 1000 show in red_light and all others in the normal text color. Example:
        // 1500 is red and 800 is black.
        viewHolder.sizeView.setTextColor(androidx.core.content.ContextCompat.getColor(convertView.getContext(), (group.size > 1000) ? R.color.red_light : R.color.app_black_text));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Every group and child id is 0, so ids cannot be stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public static class GroupViewHolder {
        DTextView nameView;
        DTextView sizeView;
    }

    public static class ChildViewHolder {
        DTextView typeView;
        DTextView sizeView;
    }
}
