package com.ellerix.kidsguard.main.bean

/** The account's notifications: the same answer the me package reads. */
typealias NotificationBean = com.ellerix.kidsguard.me.data.NotificationBean
