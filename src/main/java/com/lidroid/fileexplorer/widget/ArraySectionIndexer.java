/*
 * Maps list positions to alphabetical sections built from per-section item counts. Each section's
 * first position is the running sum of the counts before it, so sections are contiguous blocks in
 * order.
 */
package com.lidroid.fileexplorer.widget;

import android.widget.SectionIndexer;

import java.util.Arrays;

public class ArraySectionIndexer implements SectionIndexer { 

    private final int[] offsets;
    private final String[] sections;
    private final int totalCount; 

    public ArraySectionIndexer(final String[] sections, final int[] counts) { 
        if (sections == null || counts == null) { 
            throw new NullPointerException(); 
        } 
        if (sections.length != counts.length) { 
          throw new IllegalArgumentException( 
                  "The sections and counts arrays must have the same length"); 
        } 

        this.sections = sections; 

        // Example: counts {2, 3, 4} give offsets {0, 2, 5} and totalCount 9.
        offsets = new int[counts.length]; 
        int offset = 0;
        for (int i = 0; i < counts.length; i++) {
        	// The caller's array is edited in place: null names become empty and the others are
        	// trimmed.
        	if (this.sections[i] == null) {
        		this.sections[i] = "";
        	} else {
        		this.sections[i] = this.sections[i].trim();
        	}
        	
        	offsets[i] = offset; 

            offset += counts[i];
        }
 
        totalCount = offset; 
    } 

    @Override
    public int getPositionForSection(final int section) {
        // Out-of-range sections are clamped, so -1 maps to the first section's offset and any
        // too-large value to the last.
        int clippedSection = section;
        if (clippedSection < 0) {
            clippedSection = 0;
        } else if (clippedSection > sections.length - 1) {
            clippedSection = sections.length - 1; 
        } 

        return offsets[clippedSection];
    } 

    @Override
    public int getSectionForPosition(final int position) {
        if (position < 0 || position >= totalCount) {
            return -1;
        } 

        // On a miss, binarySearch returns -(insertion point) - 1, so -index - 2 is the section
        // just before it; with offsets {0, 2, 5}, position 4 gives -3 and then section 1.
        int index = Arrays.binarySearch(offsets, position); 

         
        return index >= 0 ? index : -index - 2;
    } 

    @Override
    public Object[] getSections() {
        return sections;
    } 
}
