/*
 * Holds one mutable, non-null string, adPosition, which is set when the event is created.
 */
package com.zalratec.vmnovel.data.entity

class TTSSPFeedEvent(var adPosition:String)
