// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not on Maven Central): a list item that names its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
