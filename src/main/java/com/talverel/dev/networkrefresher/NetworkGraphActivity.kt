/*
 * Hosts two Wi-Fi graph screens, a channel graph and a time graph, behind two tab headers; picking
 * a tab swaps a new fragment into that tab's frame and restyles both headers. Setup in onCreate
 * first initializes the shared MainContext (settings, configuration, scanner service), then
 * registers a ConnectionView with the scanner and checks permissions before looking up the views.
 * onResume resumes scanning only when permission is granted, and reloads the banner and
 * interstitial ads each time. Back navigation goes through the interstitial manager, whose
 * callbacks call BackScreen to finish the activity.
 */
package com.talverel.dev.networkrefresher

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.talverel.dev.networkrefresher.appads.AdNetworkClass
import com.talverel.dev.networkrefresher.appads.MyInterstitialAdsManager
import com.talverel.dev.networkrefresher.graphs.MainContext
import com.talverel.dev.networkrefresher.graphs.accesspoint.ConnectionView
import com.talverel.dev.networkrefresher.graphs.band.WiFiBand
import com.talverel.dev.networkrefresher.graphs.channelgraph.ChannelGraphFragment
import com.talverel.dev.networkrefresher.graphs.permission.PermissionService
import com.talverel.dev.networkrefresher.graphs.timegraph.TimeGraphFragment
import com.talverel.dev.networkrefresher.graphs.util.EMPTY
import com.talverel.dev.networkrefresher.graphs.startLocationSettings

class NetworkGraphActivity : AppCompatActivity() {

    private lateinit var fragmentManager: FragmentManager
    /**
     * Reassigned on every tab switch because a committed FragmentTransaction cannot be reused.
     */
    private lateinit var fragmentTransaction: FragmentTransaction
    private lateinit var relChannelGraph: RelativeLayout
    private lateinit var relTimeGraph: RelativeLayout
    private lateinit var relChannelGraphLayout: RelativeLayout
    private lateinit var relTimeGraphViewLayout: RelativeLayout
    private lateinit var txtChannelGraph: TextView
    private lateinit var txtTimeGraph: TextView
    private lateinit var imgChannelGraphDot: ImageView
    private lateinit var imgTimeGraphDot: ImageView

    var push_animation: Animation? = null
    /**
     * Country code last applied to the 5 GHz channel pair; setWiFiChannelPairs compares against it
     * and updates it only on a change.
     */
    private var currentCountryCode: String = String.EMPTY
    lateinit var permissionService: PermissionService

    /**
     * Stays null until onResume runs LoadInterstitialAd; while null, onBackPressed calls
     * BackScreen directly.
     */
    var interstitialAdManager: MyInterstitialAdsManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
    }

    private fun setView() {
        setContentView(R.layout.activity_network_graph)
        setUpActionBar()

        // MainContext is referenced as a single shared instance, so initialize must run before
        // settings, configuration or scannerService are used below.
        val mainContext = MainContext
        mainContext.initialize(this, largeScreen())
        push_animation =  AnimationUtils.loadAnimation( this,R.anim.view_push)
        // Defaults are set before setWiFiChannelPairs, which reads the country code from these
        // settings.
        mainContext.settings.initializeDefaultValues()
        setWiFiChannelPairs(mainContext)

        val connectionView = ConnectionView(this)
        // Registers the view with the scanner so scan results reach it.
        mainContext.scannerService.register(connectionView)

        permissionService =  PermissionService(this)
        // Created here because onResume reads this lateinit field, and onCreate always runs before
        // onResume.
        permissionService.check()

        fragmentManager = supportFragmentManager
        relChannelGraph = findViewById(R.id.graph_rel_channel_graph)
        relTimeGraph = findViewById(R.id.graph_rel_time_graph)
        relChannelGraphLayout = findViewById(R.id.graph_rel_channel)
        relTimeGraphViewLayout = findViewById(R.id.graph_rel_time)
        txtChannelGraph = findViewById(R.id.graph_lbl_channel_graph)
        txtTimeGraph = findViewById(R.id.graph_lbl_time_graph)
        imgChannelGraphDot = findViewById(R.id.graph_img_channel_graph_dot)
        imgTimeGraphDot = findViewById(R.id.graph_img_time_graph_dot)

        // The channel graph is the tab shown first, before any click.
        setChannelGraphView()

        relChannelGraph.setOnClickListener {
            setChannelGraphView()
        }

        relTimeGraph.setOnClickListener {
            setTimeGraphView()
        }
    }

    /**
     * Every call commits a new ChannelGraphFragment, even when this tab is already selected. The
     * time graph layout is hidden but its fragment is not removed. setTimeGraphView is the exact
     * mirror of this method.
     */
    private fun setChannelGraphView() {
        fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frame_channel_graph, ChannelGraphFragment())
            .commit()

        relChannelGraph.setBackgroundResource(R.drawable.category_selected_bg)
        relTimeGraph.setBackgroundResource(R.drawable.category_normal_bg)

        relChannelGraphLayout.visibility = View.VISIBLE
        relTimeGraphViewLayout.visibility = View.GONE

        txtChannelGraph.setTextColor(ContextCompat.getColor(this, R.color.category_selected_text_color))
        txtTimeGraph.setTextColor(ContextCompat.getColor(this, R.color.category_normal_text_color))

        imgChannelGraphDot.visibility = View.VISIBLE
        imgTimeGraphDot.visibility = View.INVISIBLE
    }

    private fun setTimeGraphView() {
        fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frame_time_graph, TimeGraphFragment())
            .commit()

        relChannelGraph.setBackgroundResource(R.drawable.category_normal_bg)
        relTimeGraph.setBackgroundResource(R.drawable.category_selected_bg)

        relChannelGraphLayout.visibility = View.GONE
        relTimeGraphViewLayout.visibility = View.VISIBLE

        txtChannelGraph.setTextColor(ContextCompat.getColor(this, R.color.category_normal_text_color))
        txtTimeGraph.setTextColor(ContextCompat.getColor(this, R.color.category_selected_text_color))

        imgChannelGraphDot.visibility = View.INVISIBLE
        imgTimeGraphDot.visibility = View.VISIBLE
    }

    private fun largeScreen(): Boolean {
        // Keeps only the size bits of screenLayout; a LARGE or XLARGE size gives true, while SMALL
        // or NORMAL gives false.
        val screenLayout = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE || screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE
    }

    private fun setWiFiChannelPairs(mainContext: MainContext) {
        val countryCode = mainContext.settings.countryCode()
        // The pair is recomputed only when the stored country differs from the settings value, so
        // a repeated call with the same country leaves the configuration as it is.
        if (countryCode != currentCountryCode) {
            // Takes the first 5 GHz channel pair allowed for the given country code.
            val wiFiChannelPair = WiFiBand.GHZ5.wiFiChannels.wiFiChannelPairFirst(countryCode)
            mainContext.configuration.setWiFiChannelPair(wiFiChannelPair)
            currentCountryCode = countryCode
        }
    }

    private fun setUpActionBar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar_actionbar)
        findViewById<TextView>(R.id.tool_txt_title).text = resources.getString(R.string.lbl_network_graph_header)
        val backButton = findViewById<ImageView>(R.id.tool_img_back)
        backButton.setOnClickListener {
            // The press animation starts on the button, then back handling runs at once.
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_push))
            onBackPressed()
        }

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        // The built-in title is hidden because the custom tool_txt_title view shows the header
        // text.
        actionBar!!.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.blank_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Scanning resumes only with permission. If permission is granted but systemEnabled is
        // false, startLocationSettings is called first and scanning still resumes.
        if (permissionService.permissionGranted()) {
            if (!permissionService.systemEnabled()) {
                startLocationSettings(this)
            }
            MainContext.scannerService.resume()
        }

        // Runs on every resume, so each return to this screen builds a new interstitial manager.
        AdMobConsent()
    }

    private fun AdMobConsent() {
        LoadBannerAd()
        LoadInterstitialAd()
    }

    private fun LoadBannerAd() {
        val adLayout = findViewById<RelativeLayout>(R.id.ad_layout)
        AdNetworkClass.ShowBannerAd(this, adLayout)
    }

    private fun LoadInterstitialAd() {
        // A successful ad calls BackScreen and sets is_show_interstitial_ad to false. A failed ad
        // only sets the flag to true and does not finish the screen.
        interstitialAdManager = object : MyInterstitialAdsManager(this@NetworkGraphActivity) {
            override fun onSuccessInterstitialAd() {
                BackScreen()
                EUGeneralHelper.is_show_interstitial_ad = false
            }

            override fun onFailedInterstitialAd() {
                EUGeneralHelper.is_show_interstitial_ad = true
            }
        }
    }


    /**
     * With a manager present, the ad is shown. Without one, the screen finishes at once. In both
     * cases super.onBackPressed runs afterwards, and the transition animation is turned off.
     */
    override fun onBackPressed() {
        if (interstitialAdManager != null) {
            interstitialAdManager!!.ShowInterstitialAd(this)
        } else {
            BackScreen()
            EUGeneralHelper.is_show_interstitial_ad = true
        }
        super.onBackPressed()
        overridePendingTransition(0, 0)
    }

    /**
     * Sets is_show_open_ad to true, then finishes the activity with no transition animation. Both
     * the back button path and the ad callback use it.
     */
    fun BackScreen() {
        EUGeneralHelper.is_show_open_ad = true
        finish()
        overridePendingTransition(0, 0)
    }


}
