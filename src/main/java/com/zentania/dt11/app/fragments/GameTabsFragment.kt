/*
 * Hosts bottom-navigation tabs for cricket, kabaddi, football and news, swapping the matching
 * child fragment into the container. onViewCreated creates the four tab fragments once, applies
 * per-item visibility from the session settings, and installs the selection listener. onResume,
 * which runs after onViewCreated, shows the tab the bar currently has selected, so returning to
 * this screen redisplays that tab. Each tab reuses one fragment instance for the life of this
 * fragment.
 */
package com.zentania.dt11.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobtown.circleboss.R
import app.databinding2.MainBindingBase
import app.ui.util.AppSession
import app.ui.util.DialogManager
import app.ui.util.MessageHelper
import app.ui.fragment.AppFragment
import com.zentania.dt11.app.utils.FragmentNavigator
import java.util.ArrayList

class GameTabsFragment : AppFragment() {

    /**
     * The binding is nullable, set in onCreateView and read with !! afterwards.
     */
    private var binding: MainBindingBase? = null

    lateinit var cricketFragment: AppFragment
    lateinit var footballFragment: AppFragment
    lateinit var kabaddiFragment: AppFragment
    lateinit var newsFragment: HomeNewsFragment
    private lateinit var menuItemList: MutableList<MenuItem>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MainBindingBase.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * An item id matching no case falls back to the cricket fragment.
     */
    private fun showTab(itemId: Int) {
        if (activity!!.isFinishing) {
            return
        }

        var fragment: Fragment = cricketFragment
        when (itemId) {
            R.id.action_cricket -> {
                fragment = cricketFragment
            }
            R.id.action_kabaddi -> {
                fragment = kabaddiFragment
            }
            R.id.action_football -> {
                fragment = footballFragment
            }
            R.id.action_news -> {
                fragment = newsFragment
            }
        }
        // The tag comes from the instance's identity hash, so a given tab's fragment gets the same
        // tag every time it is shown.
        FragmentNavigator.replaceFragment(childFragmentManager,
                fragment,
                System.identityHashCode(fragment).toString(),
                fragment.arguments, true,
                    false,
                    false
        )
    }

    /**
     * Each game tab is a HomeGameFragment whose arguments carry the game name, for example
     * "cricket", under PUT_EXTRA_GAME.
     */
    private fun createGameFragment(game: String): AppFragment {
        val fragment = HomeGameFragment()
        val bundle = Bundle()
        bundle.putString("PUT_EXTRA_GAME", game)
        fragment.arguments = bundle
        return fragment
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.app_name_large)

        // Without a network only a short toast appears; the tab is still shown below.
        if (!DialogManager.getInstance().isNetworkAvailable(context)) {
            val toast = MessageHelper(activity)
            toast.setDuration(Toast.LENGTH_SHORT)
            toast.show(getString(R.string.noConnectionError))
        }

        // Every resume replays the replace for the selected item, which restores the child
        // fragment after returning from another screen.
        showTab(binding!!.bnv.selectedItemId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = AppSession.getInstance().getSettings()
        val visibilityMap = settings?.bottom_bar_menu

        cricketFragment = createGameFragment("cricket")
        kabaddiFragment = createGameFragment("kabaddi")
        footballFragment = createGameFragment("football")
        newsFragment = HomeNewsFragment()

        val menu = binding!!.bnv.menu
        menuItemList = ArrayList()
        val size = menu.size()
        // apply the menu item visibility from the saved settings
        for (i in 0 until size ) {
            val menuItem = menu.getItem(i)
            menuItemList.add(menuItem)
            // The settings map is keyed by menu title, and items whose title is absent keep the
            // visibility defined in the layout.
            if (visibilityMap != null  && visibilityMap.containsKey(menuItem.title)) {
                menuItem.isVisible = visibilityMap[menuItem.title] as Boolean
            }
        }

        // Returning false tells the bar not to select the item itself, so the explicit isChecked
        // assignment is what highlights it.
        binding!!.bnv.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                showTab(item.itemId)
                item.isChecked = true
                return false
            }
        })
    }

}
