// Stand-in for the Baidu map SDK's overlay: something added to the map.
package com.baidu.mapapi.map;

public class Overlay {
}
