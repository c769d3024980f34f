// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapViewLayoutParams): layout params of a view put on the map;
// it keeps its size, mode and geographic position (nothing is drawn at that position: the map is not rendered).
package com.baidu.mapapi.map;

import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public class MapViewLayoutParams extends ViewGroup.LayoutParams {
    public enum ELayoutMode {mapMode, absoluteMode}

    final ELayoutMode layoutMode;
    final LatLng position;

    MapViewLayoutParams(int width, int height, ELayoutMode layoutMode, LatLng position) {
        super(width, height);
        this.layoutMode = layoutMode;
        this.position = position;
    }

    public static class Builder {
        private int width = WRAP_CONTENT;
        private int height = WRAP_CONTENT;
        private ELayoutMode layoutMode = ELayoutMode.absoluteMode;
        private LatLng position;

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder layoutMode(ELayoutMode layoutMode) {
            this.layoutMode = layoutMode;
            return this;
        }

        public Builder position(LatLng position) {
            this.position = position;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(width, height, layoutMode, position);
        }
    }
}
