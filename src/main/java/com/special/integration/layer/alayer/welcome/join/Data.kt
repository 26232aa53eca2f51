/*
 * Holds one record of sixteen string fields describing a user, device identifiers and an event;
 * only imei and mac may be null.
 */
package com.special.integration.layer.alayer.welcome.join

/**
 * Fields carry no SerializedName annotations, so a reflective serializer such as Gson writes them
 * under their property names.
 */
data class Data(
    val ascribeType: String,
    val cvTime: String,
    val cvType: String,
    val dataFrom: String,
    val dataType: String,
    val imei:  String?,
    val mac:   String?,
    val ouid:  String,
    val pkg: String,
    val pkgName: String,
    val srcType: String,
    val timestamp: String,
    val type: String,
    val userId: String,
    val userIdType: String,
    val description: String

)
