/*
 * An empty class whose instances hold no state, only their type.
 */
package com.zalratec.vmnovel.data.entity

class RefreshCollectionListEvent
