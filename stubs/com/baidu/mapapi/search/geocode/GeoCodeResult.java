package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no package registry serves; a map
 * service is not rebuilt here.
 * The answer of a lookup from address to point; none is ever made.
 */
public class GeoCodeResult {
}
