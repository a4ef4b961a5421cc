package com.ellerix.kidsguard.net

/**
 * Body type of the calls whose answer carries no data.
 */
class EmptyData
