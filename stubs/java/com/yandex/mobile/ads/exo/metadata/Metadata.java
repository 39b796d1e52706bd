// Stand-in for the Yandex Mobile Ads SDK's media metadata type; the app's ad glue (app/ads/interop)
// only passes it on.
package com.yandex.mobile.ads.exo.metadata;

public class Metadata {
}
