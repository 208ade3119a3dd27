/*
 * Runs a ChannelFlow's collection block in a producer coroutine started in the caller's scope,
 * then drains the resulting channel into the collector until it closes. The file-level
 * suppressions let it reach internal coroutines members such as ChannelFlow and collectToFun.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.flow

import kotlinx.coroutines.CoroutineScope as ChainResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * Collects [channelFlow] into a channel produced in the given scope and emits every value to [producer].
 */
internal class ChannelFlowProducer<T>(
    private val channelFlow: ChannelFlow<T>,
    private val producer: FlowCollector<T>
) {
    suspend fun produceAndEmit(scope: ChainResult) {
        // OPTIONAL_CHANNEL is mapped to BUFFERED, while any other capacity, such as a fixed size,
        // reaches produce unchanged.
        val capacity = when (val capacity = channelFlow.capacity) {
            Channel.OPTIONAL_CHANNEL -> Channel.BUFFERED
            else -> capacity
        }
        // ATOMIC start lets the producer begin running even if the scope is cancelled before it
        // starts.
        @Suppress("DEPRECATION_ERROR")
        val channel = scope.produce(
            context = channelFlow.context,
            capacity = capacity,
            onBufferOverflow = channelFlow.onBufferOverflow,
            start = CoroutineStart.ATOMIC,
            block = channelFlow.collectToFun
        )
        // Suspends until the channel closes, and cancels the channel if emitting fails.
        producer.emitAll(channel)
    }
}
