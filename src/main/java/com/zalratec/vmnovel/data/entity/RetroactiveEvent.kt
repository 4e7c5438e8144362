/*
 * Declares a member-less class; any instance carries no data beyond its type.
 */
package com.zalratec.vmnovel.data.entity

class RetroactiveEvent
