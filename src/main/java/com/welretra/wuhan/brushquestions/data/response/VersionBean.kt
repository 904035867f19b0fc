/*
 * Wraps a single Version under the version property and adds no other fields.
 */
package com.welretra.wuhan.brushquestions.data.response

data class VersionBean(
    val version: Version
)
