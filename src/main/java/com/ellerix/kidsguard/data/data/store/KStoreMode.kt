/*
 * Two-valued store mode: PRIVATE or PUBLIC.
 */
package com.ellerix.kidsguard.data.data.store

enum class KStoreMode {
    PRIVATE, PUBLIC
}
