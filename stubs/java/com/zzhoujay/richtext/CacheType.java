// Stand-in for RichText (not served by the registry): whether loaded images are kept in the cache dir.
package com.zzhoujay.richtext;

public enum CacheType {
    none, all
}
