/*
 * Configures the shared clear-detail screen as a grid by overriding its base activity's two hooks,
 * one for a grid adapter and one for a four-column grouped layout.
 */
package com.jaldevex.file.app.appspecialoptimize.activity

import androidx.recyclerview.widget.RecyclerView
import com.jaldevex.file.app.headeritem.layoutmanager.GroupedGridLayoutManager
import unnamed.CheckableGroupAdapter
import unnamed.CleanDetailGridAdapter
import unnamed.GroupData

/** Сетка в 4 колонки с заголовками групп */
class TCAppClearDetailGridActivity : AppClearDetailBaseActivity() {

    override fun createAdapter(groupListData: List<GroupData>): CheckableGroupAdapter {
        return CleanDetailGridAdapter(this, groupListData, supportFragmentManager)
    }

    override fun createLayoutManager(adapter: CheckableGroupAdapter?): RecyclerView.LayoutManager {
        // Unlike the list variant, this layout manager receives the adapter, which may be null; 4
        // is the column count.
        return GroupedGridLayoutManager(this, 4, adapter)
    }
}
