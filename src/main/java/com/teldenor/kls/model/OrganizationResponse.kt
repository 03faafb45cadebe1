/*
 * One organization member as parsed by Moshi, with an optional image URL, a required name and an
 * optional role. The role text must equal a constant's name exactly, lowercase included, because
 * Moshi's enum adapter fails on any other value. The UI shows each role through its string
 * resource.
 */
package com.teldenor.kls.model

import androidx.annotation.StringRes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.teldenor.kls.R

@JsonClass(generateAdapter = true)
data class OrganizationResponse(
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "role")
    val role: Role?
) {
    /**
     * resId is the string resource shown for each role.
     */
    enum class Role(@StringRes val resId: Int) {
        president(R.string.president),
        association_secretary(R.string.association_secretary),
        competition_director(R.string.competition_director),
        disciplinary_judge(R.string.disciplinary_judge),
        general_affairs(R.string.general_affairs),
        kls_statistician(R.string.kls_statistician),
        kls_web_portal_editor(R.string.kls_web_portal_editor),
        marketing_manager(R.string.marketing_manager),
        referee_commissioner(R.string.referee_commissioner),
        website_statistics_and_administration(R.string.website_statistics_and_administration)
    }
}
