// Stand-in for the AMap search SDK: result of a forward geocode (never asked for here; listeners must accept it).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
