package com.talverel.dev.networkrefresher.graphs.channelgraph

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.talverel.dev.networkrefresher.graphs.GraphView
import com.talverel.dev.networkrefresher.graphs.MainContext
import com.talverel.dev.networkrefresher.graphs.Series
import com.talverel.dev.networkrefresher.graphs.UpdateNotifier
import com.talverel.dev.networkrefresher.graphs.WiFiData
import com.talverel.dev.networkrefresher.graphs.band.WiFiBand

class ChannelGraphFragment : Fragment(), UpdateNotifier {
    private val graphs = mutableMapOf<WiFiBand, GraphView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val countryCode = MainContext.settings.countryCode()
        val pairs = mapOf(
            WiFiBand.GHZ2 to WiFiBand.GHZ2.wiFiChannels.wiFiChannelPairFirst(countryCode),
            WiFiBand.GHZ5 to MainContext.configuration.wiFiChannelPair()
        )
        pairs.forEach { (band, pair) ->
            val ticks = pair.first.channel..pair.second.channel step if (band == WiFiBand.GHZ2) 1 else 4
            val graph = GraphView(requireContext(), if (band == WiFiBand.GHZ2) "2.4 GHz" else "5 GHz", ticks, ticks.first - 2, ticks.last + 2)
            graphs[band] = graph
            layout.addView(graph, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        MainContext.scannerService.register(this)
        update(MainContext.scannerService.wiFiData)
        return layout
    }

    override fun onDestroyView() {
        MainContext.scannerService.unregister(this)
        super.onDestroyView()
    }

    override fun update(wiFiData: WiFiData) {
        graphs.forEach { (band, graph) ->
            graph.series = wiFiData.networks.filter { it.band == band }.map {
                val c = it.channel.toFloat()
                val level = it.level.toFloat()
                val points = listOf(PointF(c - 2, GraphView.MIN_DBM), PointF(c - 1, level), PointF(c + 1, level), PointF(c + 2, GraphView.MIN_DBM))
                Series(it.label, GraphView.color(it), points, PointF(c, level), true)
            }
        }
    }
}
