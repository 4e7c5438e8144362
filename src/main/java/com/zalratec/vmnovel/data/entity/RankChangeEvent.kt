/*
 * Declares an empty class, so an instance carries no data beyond its type.
 */
package com.zalratec.vmnovel.data.entity

class RankChangeEvent
