/*
 * Declares a class with no members, so instances differ only by identity.
 */
package com.zalratec.vmnovel.data.entity

class UpdateBookFlagEvent
