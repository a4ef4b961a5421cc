/*
 * Defines a Koin module with no definitions, so loading it registers nothing.
 */
package com.ellerix.kidsguard.login

import org.koin.dsl.module

val loginModuleDi = module {
}
