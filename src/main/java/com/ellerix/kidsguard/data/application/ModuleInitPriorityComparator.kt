/*
 * Orders module initializers by ascending priority, casting each to BaseModuleInit to read it.
 */
package com.ellerix.kidsguard.data.application

import java.util.Comparator

class ModuleInitPriorityComparator<T : IModuleInit?> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as BaseModuleInit).priority, (o2 as BaseModuleInit).priority)
    }
}
