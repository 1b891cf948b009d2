/*
 * Shows a bought ticket taken from its arguments: the route, a trip line, the ticket code and a QR
 * image of that code. onCreate reads the ticket that newInstance stored. onViewCreated fills the
 * views and draws the QR image through qrCode, a static helper that paints ZXing's bit matrix into
 * a bitmap. On resume the fragment reports itself to the host activity, which must implement
 * BaseView.
 */
package com.ixmemex.ui.travel.view.fragment.impl;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixmemex.R;
import com.ixmemex.domain.model.PurchasedTicket;

import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;

/**
 * A bought ticket as the user shows it when boarding: the route and trip, and the QR code of the
 * ticket's code, which the conductor's reader checks.
 */
public class TravelTicketFragment extends BaseFragment {

    /**
     * Same string as the intent extra TravelActivity reads, which passes the ticket on through
     * newInstance.
     */
    public static final String ARGUMENT_TICKET = "purchased_ticket";
    /**
     * Side of the square bitmap in pixels. 480 × 480 = 230,400 pixels at 4 bytes each in
     * ARGB_8888, or 921,600 bytes.
     */
    private static final int QR_SIZE = 480;

    public PurchasedTicket ticket;
    public ImageView imageViewQr;

    public static TravelTicketFragment newInstance(PurchasedTicket ticket) {
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_TICKET, ticket);
        TravelTicketFragment fragment = new TravelTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was created without arguments, so build it
        // through newInstance.
        ticket = requireArguments().getParcelable(ARGUMENT_TICKET);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel_ticket, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.text_view_travel_ticket_route)).setText(ticket.routeName);
        TextView trip = view.findViewById(R.id.text_view_travel_ticket_trip);
        // With no origin, the trip line is only the operator name. Otherwise origin and
        // destination are filled into the trip string.
        trip.setText(ticket.originName == null ? ticket.operatorName
                : getString(R.string.travel_ticket_trip, ticket.originName, ticket.destinationName));
        ((TextView) view.findViewById(R.id.text_view_travel_ticket_code)).setText(ticket.ticketCode);
        imageViewQr = view.findViewById(R.id.image_view_travel_ticket_qr);
        // When the code cannot be encoded, qrCode returns null and the image view is left empty.
        imageViewQr.setImageBitmap(qrCode(ticket.ticketCode));
    }

    @Override
    public void onResume() {
        // The host is cast to BaseView on every resume, so a host that does not implement it
        // throws ClassCastException here.
        super.onResume();
        ((BaseView) requireActivity()).onFragmentResumed(this);
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.TRANSPORT;
    }

    /** The QR code of {@code text}, black on white. */
    public static Bitmap qrCode(String text) {
        try {
            // QRCodeWriter scales the code to the requested size, and the loops below read exactly
            // QR_SIZE by QR_SIZE cells of the matrix.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // Pixels are stored row by row; for example, x = 3, y = 2 lands at index 2 ×
                    // 480 + 3 = 963. BitMatrix.get takes the column first.
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // Builds the bitmap from the filled pixel array, QR_SIZE pixels on each side.
            return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // A code too long for a QR code; the ticket's code stays readable below.
            return null;
        }
    }
}
