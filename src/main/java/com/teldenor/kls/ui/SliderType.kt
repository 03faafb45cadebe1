/*
 * Enumerates two slider kinds, Image and Video, as plain constants with no properties.
 */
package com.teldenor.kls.ui

enum class SliderType {
    Image,
    Video
}
