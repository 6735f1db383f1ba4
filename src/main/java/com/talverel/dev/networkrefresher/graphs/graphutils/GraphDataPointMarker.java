/*
 * Defines a public class with no members, state or behavior of its own.
 */
package com.talverel.dev.networkrefresher.graphs.graphutils;

public class GraphDataPointMarker {
}
