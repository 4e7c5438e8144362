/*
 * An empty class: receivers can only tell it apart by its type.
 */
package com.zalratec.vmnovel.data.entity

class ReLoadChapterEvent
