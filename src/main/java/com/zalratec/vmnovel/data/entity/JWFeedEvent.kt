/*
 * Stores one mutable adPosition string, supplied through the primary constructor.
 */
package com.zalratec.vmnovel.data.entity

class JWFeedEvent(var adPosition: String)
