// Renders the page content that RichContentHtmlBuilder hands in as UTF-8 Base64.
(function () {
    function decodeBase64Utf8(base64) {
        var binary = atob(base64);
        var bytes = new Uint8Array(binary.length);
        for (var i = 0; i < binary.length; i++) {
            bytes[i] = binary.charCodeAt(i);
        }
        return new TextDecoder('utf-8').decode(bytes);
    }

    window.SkRichContent = {
        renderBase64: function (base64, element) {
            if (!element) {
                return;
            }
            element.innerHTML = base64 ? decodeBase64Utf8(base64) : '';
            if (window.SK_PAGE_BG) {
                document.body.style.background = window.SK_PAGE_BG;
            }
        }
    };
})();
