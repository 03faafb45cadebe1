/*
 * Lists the two element kinds, text and image, as enum constants.
 */
package com.teldenor.kls.model

enum class ElementType {
    text,
    image
}
