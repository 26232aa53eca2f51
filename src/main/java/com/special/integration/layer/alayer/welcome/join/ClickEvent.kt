/*
 * Click event holding an element type, optional content and a page name, with event type click.
 */
package com.special.integration.layer.alayer.welcome.join

import com.google.gson.annotations.SerializedName

data class ClickEvent(
    @SerializedName("element_type") val elementType: String,
    @SerializedName("element_content") val elementContent: String? = null,
    @SerializedName("page_name") val pageName: String
) : BaseEvent("click")
