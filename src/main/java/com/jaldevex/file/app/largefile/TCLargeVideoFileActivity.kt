/*
 * Shows large files on one fixed pager page while a background scan, tracked through the shared
 * LargeFileState value, finishes. onCreate builds the views, then reads that value: 0 starts the
 * scan on an IO thread and begins polling, 1 only polls, and 2 loads the result right away.
 * Polling checks the value every 500 ms for up to 30 seconds; once it reads 2, it stops itself and
 * calls loadData. loadData fetches the result off the main thread, posts it through EventBus on
 * the main thread and hides the loading view. All subscriptions sit in one CompositeDisposable
 * that onDestroy cancels.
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
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.LargeFilePagerAdapter
import unnamed.LargeFileState
import unnamed.LargeFileStatusEvent
import unnamed.Logger
import unnamed.MainThreadScheduler
import io.reactivex.ObservableEmitter
import unnamed.StringCodec
import unnamed.subscribeNext
import unnamed.Tracker

class TCLargeVideoFileActivity : ToolBarActivity() {
    private val tag = TCLargeVideoFileActivity::class.java.simpleName
    private val disposables = CompositeDisposable()
    private lateinit var binding: ActivityLayoutBinding
    private var subscription: Disposable? = null
    /**
     * Written on the IO thread by loadData and read on the main thread in its success callback,
     * which only runs after the write.
     */
    private var pendingState: LargeFileState.LargeFileStatus? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.log(tag, StringCodec.decode(""))
        initViews()
        updateState()
        Tracker.INSTANCE.logEvent(MyApplication.getContext(), StringCodec.decode(""), null)
    }

    private fun initViews() {
        binding = ActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = "${getString(R.string.k3)} ${getString(R.string.k1)}"
        initToolbar(binding.toolbar, title)
        binding.viewPager.setAdapter(LargeFilePagerAdapter(this, supportFragmentManager))
        // Keeps fileTypes.size pages on each side of the current one alive, so the adapter's
        // fragments are not rebuilt.
        binding.viewPager.setOffscreenPageLimit(BaseLargeFile.fileTypes.size)
        binding.tabLayout.setViewPager(binding.viewPager)
        // With tabs hidden and swiping turned off below, only page 0 is ever shown.
        binding.tabLayout.setVisibility(View.GONE)
        binding.viewPager.setCurrentItem(0)
        binding.viewPager.setScrollable(false)
    }

    private fun updateState() {
        // Any value other than 0, 1 or 2 starts no work.
        when (LargeFileState.Companion.getState().get()) {
            0 -> checkStatusOnce()

            1 -> startPolling()

            2 -> {
                loadData()
            }
        }

        // Always update the UI.
        showProgress()
    }

    private fun loadData() {
        Log.d(tag, StringCodec.decode(""))
        // The emitted Any() carries no data; it only tells the main-thread callback that
        // pendingState is ready.
        disposables.add(BackgroundTask.create { e: ObservableEmitter<Any?> ->
            pendingState = LargeFileState.Companion.loadResult()
            e.onNext(Any())
        }.subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getMainScheduler()).subscribe(Consumer { _: Any ->
            Log.d(tag, StringCodec.decode(""))
            EventBus.getDefault().post(LargeFileStatusEvent(pendingState!!))
            hideProgress()
        },
            Consumer { t: Throwable ->
                Log.e(
                    tag, t.localizedMessage)
            }
        ) {
            Log.d(tag, StringCodec.decode(""))
        })
    }

    private fun checkStatusOnce() {
        Log.d(tag, StringCodec.decode(""))
        // Emitting 1 moves the startScan call onto an IO thread; the value itself is ignored.
        disposables.add(BackgroundTask.just(1).observeOn(Schedulers.io())
            .subscribeNext { value: Int -> LargeVideoResetAction(value) })
        // Polling starts at once, not after startScan returns, so the first ticks may still read
        // the old state.
        startPolling()
    }

    private object LargeVideoResetAction : (Int) -> Unit {
        override fun invoke(value: Int) {
            LargeFileState.Companion.startScan()
        }
    }

    private fun startPolling() {
        Log.d(tag, StringCodec.decode(""))
        // The first tick fires after 500 ms, so there are at most about 60 checks before take ends
        // the stream at 30 s. Ending the stream runs the completion block, which hides the loading
        // view.
        subscription =
            BackgroundTask.interval(500, 500, TimeUnit.MILLISECONDS).take(30, TimeUnit.SECONDS)
                .observeOn(MainThreadScheduler.getMainScheduler())
                .subscribe(Consumer { _: Long ->
                    if (LargeFileState.Companion.getState().get() == 2) {
                        // Disposing first stops later ticks, so loadData runs only once from
                        // polling.
                        subscription?.dispose()
                        loadData()
                    }
                },
                    Consumer { t: Throwable ->
                        Log.e(
                            tag, t.localizedMessage)
                    }
                ) { hideProgress() }
        // Also tracked in disposables, so onDestroy cancels polling along with the other work.
        disposables.add(subscription!!)
    }

    private fun showProgress() {
        binding.loadingView.setVisibility(View.VISIBLE)
    }

    private fun hideProgress() {
        binding.loadingView.setVisibility(View.GONE)
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) {
            // This cancels pending timers and background callbacks, so none of them touches
            // binding after the activity is gone.
            disposables.dispose()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
