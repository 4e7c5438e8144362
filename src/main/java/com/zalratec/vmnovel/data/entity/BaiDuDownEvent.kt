/*
 * Declares no members, so any instance is distinguishable only by type.
 */
package com.zalratec.vmnovel.data.entity

class BaiDuDownEvent {
}
