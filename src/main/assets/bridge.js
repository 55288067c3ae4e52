/*
 * The page's side of the bridge to the app (third.jsbridge.BridgeWebView), which runs this
 * script in every page it loads. A message for the app is queued and the app is told by loading
 * vc://__QUEUE_MESSAGE__/; the app then calls _fetchQueue, which answers by loading
 * vc://return/_fetchQueue/<the queue as JSON>. The app's messages come in through
 * _handleMessageFromNative; an image the app asks for comes back as img:<its address>, and what
 * to share of the page as vc://return/getShareInfo/<title, desc, imgUrl and link as JSON>.
 * It runs as a javascript: address, whose line breaks are dropped: no line comments below.
 */
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var queue = [];
    var handlers = {};
    var callbacks = {};
    var uniqueId = 1;
    var frame = document.createElement('iframe');
    frame.style.display = 'none';
    document.documentElement.appendChild(frame);

    function load(url) {
        frame.src = url;
    }

    function send(message, callback) {
        if (callback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            callbacks[callbackId] = callback;
            message.callbackId = callbackId;
        }
        queue.push(message);
        load('vc://__QUEUE_MESSAGE__/');
    }

    window.WebViewJavascriptBridge = {
        registerHandler: function (name, handler) {
            handlers[name] = handler;
        },
        callHandler: function (name, data, callback) {
            send({handlerName: name, data: data}, callback);
        },
        _fetchQueue: function () {
            var json = JSON.stringify(queue);
            queue = [];
            load('vc://return/_fetchQueue/' + encodeURIComponent(json));
        },
        _handleMessageFromNative: function (json) {
            var message = JSON.parse(json);
            if (message.responseId) {
                var callback = callbacks[message.responseId];
                delete callbacks[message.responseId];
                if (callback) {
                    callback(message.responseData);
                }
                return;
            }
            var handler = handlers[message.handlerName];
            if (handler) {
                handler(message.data, function (data) {
                    if (message.callbackId) {
                        send({responseId: message.callbackId, responseData: data});
                    }
                });
            }
        },
        getShareInfo: function () {
            var meta = document.querySelector('meta[name=description]');
            var img = document.getElementsByTagName('img')[0];
            var info = {title: document.title, desc: meta ? meta.content : '',
                imgUrl: img ? img.src : '', link: location.href};
            load('vc://return/getShareInfo/' + encodeURIComponent(JSON.stringify(info)));
        },
        getFirstImgUrl: function () {
            var img = document.getElementsByTagName('img')[0];
            if (img) {
                load('img:' + img.src);
            }
        }
    };
    document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));
})();
