/*
 * Carries a handler's result back to the page as a reply message whose responseId is the
 * callbackId the page sent, and sends or queues it through the dispatcher's bridge.
 */
package com.zenvolio.app.third.jsbridge;

class CallbackSender implements ResponseCallback {

	final MessageDispatcher dispatcher;
	final String callbackId;

	CallbackSender(MessageDispatcher dispatcher, String callbackId) {
		this.dispatcher = dispatcher;
		this.callbackId = callbackId;
	}

	@Override
	public void onResponse(String data) {
		BridgeMessage msg = new BridgeMessage();
		msg.setResponseId(callbackId);
		msg.setResponseData(data);
		dispatcher.bridge.sendOrQueueMessage(msg);
	}
}
