/*
 * Package-private class with no fields or methods.
 */
package com.lidroid.fileexplorer.editor.text;

class EditorPlaceholder {
}
