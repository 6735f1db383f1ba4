package com.talverel.dev.networkrefresher.graphs.timegraph

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talverel.dev.networkrefresher.graphs.GraphView
import com.talverel.dev.networkrefresher.graphs.MainContext
import com.talverel.dev.networkrefresher.graphs.Series
import com.talverel.dev.networkrefresher.graphs.UpdateNotifier
import com.talverel.dev.networkrefresher.graphs.WiFiData

class TimeGraphFragment : Fragment(), UpdateNotifier {
    private lateinit var graph: GraphView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val maximum = MainContext.settings.graphMaximum()
        graph = GraphView(requireContext(), "Signal over the last scans", 0 until maximum step 5, 0, maximum - 1)
        MainContext.scannerService.register(this)
        update(MainContext.scannerService.wiFiData)
        return graph
    }

    override fun onDestroyView() {
        MainContext.scannerService.unregister(this)
        super.onDestroyView()
    }

    override fun update(wiFiData: WiFiData) {
        val points = linkedMapOf<String, MutableList<PointF>>()
        val details = MainContext.scannerService.history.flatMapIndexed { scan, networks ->
            networks.onEach { points.getOrPut(it.bssid) { mutableListOf() } += PointF(scan.toFloat(), it.level.toFloat()) }
        }.associateBy { it.bssid }
        graph.series = points.map { (bssid, line) ->
            val detail = details.getValue(bssid)
            Series(detail.label, GraphView.color(detail), line, null, false)
        }
    }
}
