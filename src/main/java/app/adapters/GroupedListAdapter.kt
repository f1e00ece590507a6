/*
 * Feeds an expandable list on SubscriptionActivity from a list of group objects and a map from
 * each group to its children. Group rows and child rows inflate the same layout, and each bind
 * toggles which part is visible: getGroupView shows the title group with text and an expand or
 * collapse arrow, while getChildView shows only the item text. Children are found by using the
 * group object itself as the map key, so each entry in groups must equal a key in childrenByGroup.
 * Ids are plain positions and are reported as not stable.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import valrovel.com.mindset_achieveyourgoals.R
import valrovel.com.mindset_achieveyourgoals.models.ExpandableListItem
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity

class GroupedListAdapter(
    val activity: SubscriptionActivity,
    val groups: List<Any?>,
    val childrenByGroup: Map<out Any?, List<Any?>>?
) : BaseExpandableListAdapter() {

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        // childrenByGroup is asserted non-null and every group must have a list; a missing key or
        // a null map throws NullPointerException, and a bad index throws
        // IndexOutOfBoundsException.
        val items = childrenByGroup!![groups[groupPosition]]
        return items!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The id is only the index within its group, so the first child of every group has id 0.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var convertView = convertView
        // Children must be Strings here; any other type fails with ClassCastException.
        val child = getChild(groupPosition, childPosition) as String

        // A recycled row is reused as is; inflation with a null root happens only when the list
        // passes none.
        if (convertView == null) {
            convertView =
                (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.neftnew_list_item,
                    null
                )
        }

        convertView = convertView!!
        val titleGroup = convertView.findViewById<Group>(R.id.title_group)!!
        // Because group and child rows share one layout, visibilities are reset on every bind; a
        // recycled group row would otherwise still show its title.
        titleGroup.setVisibility(View.GONE)

        val itemText = convertView.findViewById<TextView>(R.id.item_text)!!
        itemText.setVisibility(View.VISIBLE)
        itemText.setText(child)

        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val children = childrenByGroup!![groups[groupPosition]]
        // Uses the same lookup as getChild, so a group without an entry throws rather than
        // reporting zero children.
        return children!!.size
    }

    override fun getGroup(groupPosition: Int): Any? {
        return groups[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        // Groups must be ExpandableListItem, unlike children, which are read as Strings.
        val group = getGroup(groupPosition) as ExpandableListItem
        var titleView = convertView

        if (titleView == null) {
            titleView =
                (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.neftnew_list_item,
                    null
                )
        }

        if (titleView == null) {
            return null
        }

        val titleGroup = titleView.findViewById<Group>(R.id.title_group)!!
        titleGroup.setVisibility(View.VISIBLE)

        val itemText = titleView.findViewById<TextView>(R.id.item_text)!!
        itemText.setVisibility(View.GONE)

        val titleText = titleView.findViewById<TextView>(R.id.title_text)!!
        val titleArrow = titleView.findViewById<ImageView>(R.id.title_arrow)!!

        titleText.setText(group.title)

        // An open group shows ic_collapse and a closed one ic_expand, so the arrow shows what a
        // tap will do next.
        if (isExpanded) {
            titleArrow.setImageResource(R.drawable.ic_collapse)
        } else {
            titleArrow.setImageResource(R.drawable.ic_expand)
        }

        return titleView
    }

    /**
     * Ids come from positions, so they shift whenever the group or child lists change.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
