/*
 * Each value equals its constant name, which lets QRCodeDialog parse the channel argument with
 * valueOf.
 */
package com.dalvatra.boom.enums

/**
 * Pay channels, named in the server's channel list by value.
 */
enum class PurchaseChannel(val value: String) {
    ALI_APP("ALI_APP"),
    WX_H5("WX_H5"),
    ALI_SC("ALI_SC"),
    WX_SC("WX_SC");
}
