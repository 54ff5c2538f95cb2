/*
 * Configures the shared clear-detail screen as a plain list, using the same two hooks as the grid
 * variant but with a list adapter.
 */
package com.jaldevex.file.app.appspecialoptimize.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.CheckableGroupAdapter
import unnamed.CleanDetailListAdapter
import unnamed.GroupData

/** Список с заголовками групп */
class TCAppClearDetailLongItemActivity : AppClearDetailBaseActivity() {

    override fun createAdapter(groupListData: List<GroupData>): CheckableGroupAdapter {
        return CleanDetailListAdapter(this, groupListData, supportFragmentManager)
    }

    override fun createLayoutManager(adapter: CheckableGroupAdapter?): RecyclerView.LayoutManager {
        // The adapter argument is ignored here, and LinearLayoutManager defaults to a vertical,
        // non-reversed layout.
        return LinearLayoutManager(this)
    }
}
