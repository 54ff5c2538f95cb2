/*
 * Shows only the image page of the large-file pager and delivers the scan result through the
 * default EventBus. syncState checks the shared LargeFileState value and starts a scan with
 * polling, polls alone, or loads straight away. Polling checks the state on a timer and calls
 * startLoading once it reads 2. startLoading fetches the result on the IO scheduler into the state
 * field. onLoaded then posts it as a LargeFileStatusEvent and hides the progress layout. One
 * CompositeDisposable holds every subscription and is disposed in onDestroy.
 */
package com.jaldevex.file.app.largefile

import android.os.Bundle
import android.util.Log
import android.view.View
import com.jaldevex.file.MyApplication
import com.jaldevex.file.app.base.ToolBarActivity
import com.jaldevex.file.data.largefile.base.BaseLargeFile
import com.jaldevex.sweep.master.app.file.R
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityLayoutBinding
import unnamed.BackgroundTask
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import unnamed.LargeFilePagerAdapter
import unnamed.LargeFileState
import unnamed.LargeFileStatusEvent
import unnamed.Logger
import unnamed.MainThreadScheduler
import unnamed.StringDecoder
import unnamed.Tracker
import io.reactivex.schedulers.Schedulers

class TCLargeImageFileActivity : ToolBarActivity() {
    private lateinit var binding: ActivityLayoutBinding
    private var pollDisposable: Disposable? = null
    private var state: LargeFileState.LargeFileStatus? = null

    private val tag = TCLargeImageFileActivity::class.java.simpleName
    private val disposables = CompositeDisposable()


    // Scan state 0 starts a scan, 1 waits for it, 2 loads the result
    private fun syncState() {
        // Each call reads the current shared value; a value outside 0 to 2 starts nothing, and
        // progress is still shown below.
        when (LargeFileState.getState().get()) {
            0 -> loadInitialState()
            1 -> startPolling()
            2 -> startLoading()
        }
        // The loading layout stays visible until onLoaded runs or the 30 s poll window completes.
        showProgress()
    }


    private fun initViews() {
        binding = ActivityLayoutBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // The title joins the image and large-file strings with a single space.
        var title = "${getString(R.string.image)} ${getString(R.string.large_file)}"

        initToolbar(
            binding.toolbar,
            title)

        binding.viewPager.adapter = LargeFilePagerAdapter(this, supportFragmentManager)
        // A limit equal to the number of file types keeps every pager page alive, even though only
        // one is reachable here.
        binding.viewPager.offscreenPageLimit = BaseLargeFile.fileTypes.size
        binding.tabLayout.setViewPager(binding.viewPager)
        // The tabs are hidden and the pager is pinned to index 1 with scrolling off, so the user
        // sees only that page.
        binding.tabLayout.visibility = View.GONE

        binding.viewPager.currentItem = 1
        binding.viewPager.setScrollable(false)
    }


    private fun startLoading() {
        Log.d(tag, StringDecoder.decode(""))
        // The emitter lambda calls emitState on the IO scheduler; the Any it emits just triggers
        // onLoaded once the state field has been written.
        disposables.add(
            BackgroundTask.create<Any> { emitter -> emitter.onNext(emitState()) }
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getMainScheduler())
                .subscribe(
                    {
                        this.onLoaded()
                    },

                    { Log.e(tag, it.localizedMessage) },
                    { Log.d(tag, StringDecoder.decode("")) }
                )
        )
    }


    private fun loadInitialState() {
        Log.d(tag, StringDecoder.decode(""))

        // The reset action ignores the emitted 1 and starts the scan on the IO scheduler; polling
        // starts right after without waiting.
        disposables.add(
            BackgroundTask.just(1)
                .observeOn(Schedulers.io())
                .subscribe { LargeImageFileResetAction(it) }
        )
        startPolling()
    }


    // Checks every 500 ms, for at most 30 s, whether the scan state reached 2
    private fun startPolling() {
        Log.d(tag, StringDecoder.decode(""))

        // The ticks fall at 500 ms, 1000 ms and so on, about sixty within the 30 s limit. When the
        // state reads 2, disposing stops further ticks and also suppresses the completion
        // callback.
        pollDisposable = BackgroundTask.interval(500, 500, TimeUnit.MILLISECONDS)
            .take(30, TimeUnit.SECONDS)
            .observeOn(MainThreadScheduler.getMainScheduler())
            .subscribe(
                {
                    if (LargeFileState.getState().get() == 2) {
                        pollDisposable?.dispose()
                        startLoading()
                    }
                },
                { Log.e(tag, it.localizedMessage) },
                { hideProgress() }
            )
        // The disposable was assigned just above, so it is not null here; adding it lets onDestroy
        // stop polling.
        disposables.add(pollDisposable!!)
    }

    private fun showProgress() {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.loadingLayout.visibility = View.GONE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.logi(tag, StringDecoder.decode(""))
        initViews()
        syncState()

        Tracker.logEvent(MyApplication.getContext(), StringDecoder.decode(""), null)
    }


    override fun onDestroy() {
        // Disposal cancels any running poll or load, so no callback posts an event or changes
        // views after destruction.
        if (!disposables.isDisposed) disposables.dispose()
        super.onDestroy()
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun onLoaded() {
        Log.d(tag, StringDecoder.decode(""))
        // The non-null assertion requires loadResult to have returned a status; a null result
        // throws here before the layout is hidden.
        EventBus.getDefault().post(LargeFileStatusEvent(state!!))
        hideProgress()
    }

    private fun emitState(): Any {
        // This runs on the IO thread; the result is kept in the field for onLoaded to read on the
        // observing scheduler.
        state = LargeFileState.loadResult()
        return Any()
    }
}
