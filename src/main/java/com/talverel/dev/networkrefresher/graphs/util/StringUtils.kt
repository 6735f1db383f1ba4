package com.talverel.dev.networkrefresher.graphs.util

val String.Companion.EMPTY: String get() = ""
