/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.talverel.dev.networkrefresher.graphs.graphutils;

public class GraphColorMarker {
}
