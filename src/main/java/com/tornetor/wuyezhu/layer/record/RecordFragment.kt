package com.tornetor.wuyezhu.layer.record

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.assist.GestureRecordStore
import com.tornetor.wuyezhu.databinding.FragmentRecordBinding
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter

/**
 * The saved gesture records, newest first. A tap opens a record's detail; in select mode each row
 * offers delete instead.
 */
@Suppress("UNCHECKED_CAST")
@Route(path = "/ABB/Clayer/Record")
class RecordFragment<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : FragmentRecordBinding, I : BaseInfo> : MVPFragment<M, V, P, B, I>(),
    MVPContract.View {

    private lateinit var adapter: GestureRecordAdapter
    private var selectMode = false

    override fun initBindLayout() = R.layout.fragment_record

    override fun initPresenter(): P {
        return BasePresenter<M, V, I>(requireActivity()) as P
    }

    override fun initView() {
        adapter = GestureRecordAdapter(emptyList(), selectMode, { record ->
            GestureRecordStore.deleteRecord(requireContext(), record.id)
            loadRecords()
        }, { record ->
            startActivity(
                Intent(requireContext(), RecordDetailActivity::class.java)
                    .putExtra(RecordDetailActivity.EXTRA_RECORD_ID, record.id)
            )
        })
        binding.recordRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recordRecycler.adapter = adapter
        binding.recordTvSelect.setOnClickListener {
            selectMode = !selectMode
            adapter.setSelectMode(selectMode)
            binding.recordTvSelect.setText(if (selectMode) R.string.record_select_done else R.string.record_select)
        }
        loadRecords()
    }

    private fun loadRecords() {
        val records = GestureRecordStore.getRecords(requireContext())
        adapter.setItems(records)
        binding.recordTvEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        binding.recordRecycler.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE
    }

    // The records change on other screens (the toolbar saves them, the detail edits them): the
    // list is read again whenever this screen comes back.
    override fun onResume() {
        super.onResume()
        if (::adapter.isInitialized) loadRecords()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && ::adapter.isInitialized) loadRecords()
    }
}
