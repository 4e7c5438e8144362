/*
 * Declares a class with no members, so every instance is interchangeable.
 */
package com.zalratec.vmnovel.data.entity

class RecreateReadEvent
