/*
 * Shows one game type's matches in a list. The type comes from the fragment arguments and defaults
 * to cricket. Matches come from the app-wide gamesMap cache when it holds a non-empty list for the
 * type; otherwise they come from the Firestore match collection, and are then converted, sorted
 * newest first and written back to the cache before display. Swipe-to-refresh always refetches.
 * For cricket only, there is a snapping ad carousel built from stored JSON, rebuilt on a
 * HOME_AD_FETCHED EventBus string and advanced by a Timer, and a rate prompt that may appear on
 * resume.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.gson.Gson
import com.mobtown.circleboss.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.activities.MatchDetailActivity
import com.zentania.dt11.app.activities.PostMatchActivity
import com.zentania.dt11.app.ads.AdBannerLoader
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.models.HomeAd
import com.zentania.dt11.app.models.ModelGame
import com.zentania.dt11.app.models.ModelRateDialog
import com.zentania.dt11.app.utils.AppUtils
import app.databinding2.FragmentHomeGameChildBinding
import app.databinding2.RateDialogBindingBase
import app.ui.adapter.ItemAdapter
import app.ui.base.AppActivity
import app.ui.base.ToolbarActivity
import app.ui.fragment.AppFragment
import app.ui.callback.ItemClickCallback
import app.ui.util.Analytics
import app.ui.util.DialogManager
import app.ui.util.EmptyStateHelper
import app.ui.util.AppSession as PrefSetup
import app.ui.util.ShareHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class HomeGameFragment : AppFragment() {

    lateinit var binding: FragmentHomeGameChildBinding
    private lateinit var rateBinding: RateDialogBindingBase
    private lateinit var adapter: ItemAdapter<ModelGame>
    private var homeAdAdapter: ItemAdapter<HomeAd>? = null
    /**
     * Holds the carousel's auto-scroll timer, so a rebuild or onDestroyView can cancel it.
     */
    private var adTimer: Timer? = null
    private var listenerRegistration: ListenerRegistration? = null
    /**
     * Overwritten in onCreateView by the PUT_EXTRA_GAME argument; it picks the Firestore
     * collection, the cache key and the placeholder image, and decides whether ads and the rate
     * prompt appear.
     */
    private var gameType: String = "cricket"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeGameChildBinding.inflate(inflater, container, false)
        rateBinding = binding.includedRateLayout
        binding.handler = this
        binding.admin = toolbarActivity.isAdmin
        // Arguments are read before setupViews, so the first load and the ads check already use
        // the right game type.
        arguments?.let { gameType = it.getString("PUT_EXTRA_GAME", "cricket") }
        setupViews()
        // Registered here and unregistered in onDestroyView, so ad events are only received while
        // a view exists to update.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listenerRegistration?.remove()
        EventBus.getDefault().unregister(this)
        // Cancelling stops the scroll task, which would otherwise keep posting to the destroyed
        // view's RecyclerView every five seconds.
        adTimer?.let {
            it.cancel()
            it.purge()
        }
    }

    @Subscribe
    fun onEvent(string: String) {
        if (string == "HOME_AD_FETCHED") {
            setupHomeAds()
        }
    }

    // Newest first, using the post date when a game has no update date.
    class DateComparator : Comparator<ModelGame?> {
        override fun compare(o1: ModelGame?, o2: ModelGame?): Int {

            // o2 is read first to give descending order. If o1 has update date 0 and post date
            // 100, and o2 has update date 200, the comparison is 200 against 100, a positive
            // result, so o1 goes after o2.
            val timestampOne = if (o2!!.dateUpdated != 0L) o2.dateUpdated else o2.datePosted
            val timestampTwo = if (o1!!.dateUpdated != 0L) o1.dateUpdated else o1.datePosted

            return timestampOne.compareTo(timestampTwo)
        }
    }

    override fun onResume() {
        super.onResume()
        // adapter is set by setupViews during onCreateView, which runs before onResume. The prompt
        // is only considered for cricket and only once matches are listed.
        if (gameType == "cricket") {
            if (adapter.itemCount > 0) {
                showRateDialog()
            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        adapter = ItemAdapter(R.layout.row_cricket, ArrayList(), object : ItemClickCallback<Any> {
            override fun onItemClick(view: View?, item: Any?) {
                startActivity(Intent(activity, MatchDetailActivity::class.java).putExtra("PUT_EXTRA_BUNDLE", item as ModelGame))
            }
        })
        binding.rvDefault.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { fetchMatchesFromServer() }
        loadMatches()
        setupHomeAds()
    }

    private fun loadMatches() {
        // An empty cached list counts as a miss, so it is refetched rather than shown.
        if (App.getInstance().gamesMap.containsKey(gameType) && App.getInstance().gamesMap[gameType] != null) {
            val gamesList = App.getInstance().gamesMap[gameType]
            if (gamesList!!.isNotEmpty()) {
                println("*******found matches in local")
                showLocalMatches()
                return
            }
        }
        println("*******getting matches from server")
        fetchMatchesFromServer()
    }

    private fun showLocalMatches() {
        if (App.getInstance().gamesMap.containsKey(gameType)) {
            // addItems appends without clearing, so callers start from a fresh adapter or clear it
            // first. The banner ad loads every time matches are shown here.
            adapter.addItems(App.getInstance().gamesMap[gameType])
            showHomeBannerAd()
        }
    }

    private fun showHomeBannerAd() {
        AdBannerLoader(activity, binding.adContainer).loadPlacement(AdPlacement.HOME)
    }

    private fun updateEmptyState() {
        if (adapter.itemCount == 0) {
            var title = getString(R.string.no_matches_currently)
            var message = getString(R.string.msg_nodata_match)
            val imageRes: Int

            // When offline, the default no-matches text is replaced with the connection message
            // and the offline image.
            if (!DialogManager.getInstance().isNetworkAvailable(activity)) {
                title = getString(R.string.no_internet)
                message = getString(R.string.check_internet_connection)
                imageRes = R.drawable.ic_offline
            } else {
              // Any type other than cricket or football gets the kabaddi image.
              imageRes = when (gameType) {
                    "cricket" -> R.drawable.ic_placeholder_cricket
                    "football" -> R.drawable.ic_placeholder_football
                    else -> R.drawable.ic_kabaddi
                }
            }
            EmptyStateHelper.show(binding.root, title, message, imageRes)
        } else {
            EmptyStateHelper.hide(binding.root)
        }
    }

    private fun fetchMatchesFromServer() {
        // When offline, the call stops without touching the list or the cache and only updates the
        // empty state.
        if (!DialogManager.getInstance().isNetworkAvailable(activity)) {
            hideRefreshing()
            updateEmptyState()
            return
        }
        showRefreshing()
        DatabasePaths.getInstance().getMatchCollection(gameType).orderBy("dateUpdated", Query.Direction.DESCENDING).get()
                .addOnCompleteListener {
                    // The callback can arrive after the fragment is detached; returning here keeps
                    // it from using the view or getString.
                    if (context == null) return@addOnCompleteListener
                    hideRefreshing()
                    if (it.isSuccessful) {
                        val games = ArrayList<ModelGame>()
                        for (document in it.result!!) {
                            val gson = Gson()
                            // document.data is serialised to JSON and parsed into ModelGame. The
                            // document id is not part of that data, so it is set separately.
                            val game = gson.fromJson(gson.toJson(document.data), ModelGame::class.java)
                            game.id = document.id
                            games.add(game)
                        }
                        // The list is cleared only on success; on failure the previously shown
                        // matches stay in the list.
                        adapter.clearItems()
                        // Sorts in place, so ignoring the return value loses nothing.
                        sortByDateUpdated(games)
                        App.getInstance().gamesMap[gameType] = games
                        showLocalMatches()
                    } else {
                        App.getInstance().reportError(it.exception, javaClass, true)
                    }
                    // Runs for success and failure alike, showing the empty message if the list
                    // ended up empty.
                    updateEmptyState()
                }
    }

    fun showRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    fun hideRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun sortByDateUpdated(list: ArrayList<ModelGame>): ArrayList<ModelGame> {
        // Sorting is skipped when the first game has no update date, which leaves the
        // dateUpdated-descending order the query returned.
        if (list.isNotEmpty() && list[0].dateUpdated != 0L) {
            if (list.size > 1) {
                list.sortWith(DateComparator())
            }
        }
        return list
    }

    private fun showRateDialog() {
        // The prompt shows only when all of these hold: not rated yet, installed more than three
        // days ago, at least six visits counted, and no opt-out in the last three days. For
        // example, an opt-out two days ago makes optOutPeriodOver false, so nothing shows.
        val count = PrefSetup.getInstance().getInt("USER_VISIT_COUNT")
        val optOutTime = PrefSetup.getInstance().getLong("LAST_OPT_OUT_DAY")
        val alreadyRated = PrefSetup.getInstance().getBoolean("ALREADY_RATED")
        val diff = System.currentTimeMillis() - PrefSetup.getInstance().getLong("INSTALL_TIME")
        val after3days = diff > TimeUnit.DAYS.toMillis(3)
        val optOutPeriodOver = optOutTime == 0L || System.currentTimeMillis() - optOutTime >= TimeUnit.DAYS.toMillis(3)
        if (!alreadyRated && after3days && count >= 6 && optOutPeriodOver) {
            val model = ModelRateDialog()
            val settings = PrefSetup.getInstance().settings
            if (settings != null) {
                model.rate_message = settings.rate_message
                model.rate_title = settings.rate_title
            }
            rateBinding.dialog = model
            rateBinding.visible = true
            // Listeners are replaced each time the prompt shows. Rate on step 0 moves to step 1.
            // On step 1, rate logs the event, calls rateApp, marks the app rated and hides the
            // prompt. On step 2, rate sends a feedback email and records an opt-out.
            rateBinding.rateButton.setOnClickListener {
                when (rateBinding.dialog!!.step) {
                    0 -> rateBinding.dialog!!.step = 1
                    1 -> {
                        toolbarActivity.analytics.logEvent("rate_from_home_list", null)
                        (activity as AppActivity).rateApp()
                        PrefSetup.getInstance().putBoolean("ALREADY_RATED", true)
                        rateBinding.visible = false
                    }
                    2 -> {
                        toolbarActivity.analytics.logEvent("feedback_home", null)
                        sendFeedbackEmail()
                        recordRateOptOut()
                    }
                }
            }
            rateBinding.noButton.setOnClickListener {
                // No on step 0 moves to step 2; on steps 1 and 2 it records an opt-out and hides
                // the prompt.
                when (rateBinding.dialog!!.step) {
                    0 -> rateBinding.dialog!!.step = 2
                    1 -> {
                        recordRateOptOut()
                        rateBinding.visible = false
                    }
                    2 -> {
                        recordRateOptOut()
                        rateBinding.visible = false
                    }
                }
            }
        }
    }

    private fun recordRateOptOut() {
        // Clears the visit count and stores the current time, which starts the three-day wait that
        // showRateDialog checks through LAST_OPT_OUT_DAY.
        PrefSetup.getInstance().remove("USER_VISIT_COUNT")
        PrefSetup.getInstance().putLong("LAST_OPT_OUT_DAY", System.currentTimeMillis())
    }

    private fun sendFeedbackEmail() {
        // Does nothing when the fragment has no activity, and in that case the prompt stays
        // visible.
        val activity = activity ?: return
        AppUtils.sendEmail(activity, ToolbarActivity.getSupportEmail(), getString(R.string.app_name) + " Feedback / Bug Report")
        rateBinding.visible = false
    }

    fun openPostMatch() {
        // Passes this fragment's game type on under the same PUT_EXTRA_GAME key it was read from.
        startActivity(Intent(activity, PostMatchActivity::class.java).putExtra("PUT_EXTRA_GAME", gameType))
    }

    private fun setupHomeAds() {
        // Called from setupViews and again on HOME_AD_FETCHED. Each call builds a new adapter from
        // the currently stored ads JSON and restarts the auto-scroll.
        if (gameType != "cricket") return
        homeAdAdapter = ItemAdapter(R.layout.row_apps, ArrayList(), object : ItemClickCallback<Any> {
            override fun onItemClick(view: View?, item: Any?) {
                val homeAd = item as HomeAd
                homeAd.adUrl?.let { url ->
                    DialogManager.openUrl(context, url)
                    context?.let { Analytics.logOpenUrl(it, url) }
                }
            }
        })
        binding.rvHomeAd.adapter = homeAdAdapter
        val snapHelper: SnapHelper = PagerSnapHelper()
        // A rebuild on HOME_AD_FETCHED keeps the snap helper attached first: a second one throws.
        if (binding.rvHomeAd.onFlingListener == null) snapHelper.attachToRecyclerView(binding.rvHomeAd)
        binding.rvHomeAd.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val ads = ShareHelper.parseHomeAds(PrefSetup.getInstance().homeAdsJson)
        homeAdAdapter!!.addItems(ads)
        // When there are no ads, the carousel is removed from layout rather than left as an empty
        // strip.
        if (!ads.isNullOrEmpty()) {
            binding.rvHomeAd.visibility = View.VISIBLE
        } else {
            binding.rvHomeAd.visibility = View.GONE
        }
        startAdAutoScroll()
    }

    // Moves the ad carousel on every five seconds and wraps back to the first ad.
    private fun startAdAutoScroll() {
        // With one ad or none there is nothing to scroll to, so no timer starts.
        if (homeAdAdapter!!.itemCount > 1) {
            // The previous timer is cancelled first, so a rebuild does not leave two timers
            // scrolling the carousel.
            adTimer?.cancel()
            adTimer = Timer()
            adTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    // This runs on the Timer thread, so the scroll is posted to the main thread.
                    binding.rvHomeAd.post {
                        val layoutManager = binding.rvHomeAd.layoutManager as LinearLayoutManager
                        val firstVisible = layoutManager.findFirstVisibleItemPosition()
                        // Wraps at the last index. With three ads, position 2 scrolls to 0 and
                        // position 0 scrolls to 1.
                        if (firstVisible == homeAdAdapter!!.itemCount - 1) {
                            binding.rvHomeAd.smoothScrollToPosition(0)
                        } else {
                            binding.rvHomeAd.smoothScrollToPosition(firstVisible + 1)
                        }
                    }
                }
            }, 5000L, 5000L)
        }
    }
}
