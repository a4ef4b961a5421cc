package com.ellerix.kidsguard.net;

/**
 * Body type of the calls whose answer carries no data (a plain Java class, so that Moshi reads it
 * without Kotlin reflection).
 */
public class EmptyData {
}
