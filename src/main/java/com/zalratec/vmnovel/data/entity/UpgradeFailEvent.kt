/*
 * An empty class; receivers can only learn that the event occurred.
 */
package com.zalratec.vmnovel.data.entity

class UpgradeFailEvent
